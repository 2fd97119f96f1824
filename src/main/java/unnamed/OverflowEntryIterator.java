/*
 * Iterates an OverflowStore's entries in two stages: first the entries of its list by index, then
 * the entries of its overflow map through one map iterator. pos is the index of the last entry
 * returned, starting at -1, and a flag allows one remove after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class OverflowEntryIterator implements Iterator {
    private boolean nextCalledBeforeRemove;
    public final /* synthetic */ OverflowStore owner;
    private int pos;
    private Iterator<Map.Entry<Comparable<Object>, Object>> lazyOverflowIterator;

    public OverflowEntryIterator(OverflowStore overflowStore) {
        this.owner = overflowStore;
        this.pos = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.pos + 1 < OverflowStore.entryList(this.owner).size() || overflowIterator().hasNext();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.nextCalledBeforeRemove) {
            this.nextCalledBeforeRemove = false;
            int i = OverflowStore.CLASS_MARKER;
            this.owner.checkMutable();
            if (this.pos < OverflowStore.entryList(this.owner).size()) {
                OverflowStore overflowStore = this.owner;
                int i2 = this.pos;
                // pos steps back after a removal from the list so that the following next lands on
                // the entry that shifted into the freed slot. With 3 list entries and pos 1, a
                // removal leaves pos 0, and next returns what was at index 2.
                this.pos = i2 - 1;
                overflowStore.removeEntryAt(i2);
                return;
            }
            // pos is past the list, so the last entry came from the overflow map, and its own
            // iterator removes it.
            overflowIterator().remove();
            return;
        }
        CoroutineErrors.fail("remove() was called before next()");
    }

    public final Iterator overflowIterator() {
        // The iterator is created on first use and then kept, so the map walk and any removal act
        // on the same iterator.
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = OverflowStore.overflowEntries(this.owner).entrySet().iterator();
        }
        return this.lazyOverflowIterator;
    }

    @Override // java.util.Iterator
    public final Object next() {
        this.nextCalledBeforeRemove = true;
        int i = this.pos + 1;
        this.pos = i;
        return i < OverflowStore.entryList(this.owner).size() ? (Map.Entry) OverflowStore.entryList(this.owner).get(this.pos) : (Map.Entry) overflowIterator().next();
    }
}
