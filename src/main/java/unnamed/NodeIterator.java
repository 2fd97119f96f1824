/*
 * Iterates the linked nodes of one of four map types; which constructor ran decides the type, and
 * kind records it. Each constructor stores the map, starts next at the node after that map's end
 * node and takes a snapshot of a counter field. next() advances along the node links and returns
 * the node itself. hasNext compares next with the end node, and remove deletes the last returned
 * node through the map. If the map's counter no longer matches the snapshot, next() takes the
 * concurrent-modification path instead of walking the list.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzxm;
import com.google.android.gms.internal.ads.zzibw;
import com.google.android.gms.internal.pal.zzzr;
import com.google.gson.internal.LinkedTreeMap;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class NodeIterator implements Iterator {
    public final AbstractMap map;
    /**
     * next is the node that the following next() call returns. lastReturned is null until next()
     * succeeds and again after each remove, which is how a second remove is rejected.
     */
    public Map.Entry next;
    public Map.Entry lastReturned;
    /**
     * Snapshot of the counter the map is checked against: modCount, c, c or d depending on kind.
     * It is taken at construction and refreshed after each remove made through this iterator.
     */
    public int expectedModCount;
    // Selects which backing map type is walked: 0 LinkedTreeMap, 1 zzibw, 2 zzxm, otherwise zzzr
    public final int kind;

    public NodeIterator(zzxm map) {
        this.kind = 2;
        Objects.requireNonNull(map);
        this.map = map;
        this.next = map.d.next;
        this.lastReturned = null;
        this.expectedModCount = map.c;
    }

    public NodeIterator(zzibw map) {
        this.kind = 1;
        Objects.requireNonNull(map);
        this.map = map;
        this.next = map.d.next;
        this.lastReturned = null;
        this.expectedModCount = map.c;
    }

    public NodeIterator(LinkedTreeMap map) {
        this.kind = 0;
        this.map = map;
        // LinkedTreeMap links its entries in a circular list through its header node, so
        // header.next is the first entry, or the header itself when the map is empty.
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public NodeIterator(zzzr map) {
        this.kind = 3;
        this.map = map;
        this.next = map.e.next;
        this.lastReturned = null;
        this.expectedModCount = map.d;
    }

    public HashNode nextTreeNode() {
        HashNode next = (HashNode) this.next;
        LinkedTreeMap treeMap = (LinkedTreeMap) this.map;
        // The end check comes before the counter check, so calling next at the end reports no such
        // element even if the map has changed.
        if (next == treeMap.header) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        if (treeMap.modCount != this.expectedModCount) {
            CompatApi.throwConcurrentModification();
            return null;
        }

        // The iterator advances only after both checks pass, so reaching either thrower leaves
        // next and lastReturned unchanged.
        this.next = next.next;
        this.lastReturned = next;
        return next;
    }

    public HashNode nextSetNode() {
        zzibw hashMap = (zzibw) this.map;
        HashNode next = (HashNode) this.next;
        // The zzibw, zzxm and zzzr variants repeat the same end-then-counter checks against their
        // own end fields (d, d, e) and counters (c, c, d).
        if (next == hashMap.d) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        if (hashMap.c != this.expectedModCount) {
            CompatApi.throwConcurrentModification();
            return null;
        }

        this.next = next.next;
        this.lastReturned = next;
        return next;
    }

    public MapNode nextChainNode() {
        MapNode next = (MapNode) this.next;
        zzzr chainMap = (zzzr) this.map;
        if (next == chainMap.e) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        if (chainMap.d != this.expectedModCount) {
            CompatApi.throwConcurrentModification();
            return null;
        }

        this.next = next.next;
        this.lastReturned = next;
        return next;
    }

    public HashNode nextEntryNode() {
        zzxm nodeMap = (zzxm) this.map;
        HashNode next = (HashNode) this.next;
        if (next == nodeMap.d) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        if (nodeMap.c != this.expectedModCount) {
            CompatApi.throwConcurrentModification();
            return null;
        }

        this.next = next.next;
        this.lastReturned = next;
        return next;
    }

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        boolean result = false;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                // For an empty map, next already equals the end node, so hasNext is false before
                // any element is returned.
                return (HashNode) this.next != ((LinkedTreeMap) map).header ? true : result;
            case 1:
                zzibw hashMap = (zzibw) map;
                return (HashNode) this.next != hashMap.d ? true : result;
            case 2:
                zzxm nodeMap = (zzxm) map;
                return (HashNode) this.next != nodeMap.d ? true : result;
            default:
                return (MapNode) this.next != ((zzzr) map).e ? true : result;
        }
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                return this.nextTreeNode();
            case 1:
                return this.nextSetNode();
            case 2:
                return this.nextEntryNode();
            default:
                return this.nextChainNode();
        }
    }

    @Override
    public final void remove() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                LinkedTreeMap treeMap = (LinkedTreeMap) map;
                HashNode lastReturned = (HashNode) this.lastReturned;
                if (lastReturned != null) {
                    // After removeInternal runs on the node, the snapshot is refreshed so that
                    // this iterator's own removal does not trip the counter check on the next
                    // call.
                    treeMap.removeInternal(lastReturned, true);
                    this.lastReturned = null;
                    this.expectedModCount = treeMap.modCount;
                } else {
                    // Calling remove before next, or twice in a row, reaches the illegal-state
                    // thrower because lastReturned is null.
                    Throwers.throwIllegalState();
                }
                return;
            case 1:
                lastReturned = (HashNode) this.lastReturned;
                if (lastReturned != null) {
                    zzibw hashMap = (zzibw) map;
                    hashMap.c(lastReturned, true);
                    this.lastReturned = null;
                    // The counter field c is read again after calling c on the node, so the
                    // snapshot matches the map's state after the removal.
                    this.expectedModCount = hashMap.c;
                } else {
                    Throwers.throwIllegalState();
                }
                return;
            case 2:
                lastReturned = (HashNode) this.lastReturned;
                if (lastReturned != null) {
                    zzxm nodeMap = (zzxm) map;
                    nodeMap.c(lastReturned, true);
                    this.lastReturned = null;
                    this.expectedModCount = nodeMap.c;
                } else {
                    Throwers.throwIllegalState();
                }
                return;
            default:
                zzzr chainMap = (zzzr) map;
                MapNode mapNode = (MapNode) this.lastReturned;
                if (mapNode != null) {
                    chainMap.c(mapNode, true);
                    this.lastReturned = null;
                    this.expectedModCount = chainMap.d;
                } else {
                    Throwers.throwIllegalState();
                }
                return;
        }
    }
}
