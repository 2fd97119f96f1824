/*
 * Presents a set view over a bi-directional map. The backing set is taken from the owning
 * BiMapImpl once, at construction, and each operation is routed by kind. Kind 0 forwards lookups
 * to the delegate map's entry set. Its clear, remove and iteration go through the owner, and
 * remove also deletes the value from the inverse side. Other kinds mostly fall back to
 * ForwardingSet defaults over the inverse's key set.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Kind 0 is a view of the map's entries, kind 1 a view of the key set of the map held in inverse.
public final class MapViewSet extends ForwardingSet {
    public final int kind;
    /**
     * Any kind other than 1 gets the delegate's entry set here, so unknown kinds behave like kind
     * 0 wherever a method uses its default branch.
     */
    public final Set entries;
    public final BiMapImpl owner;

    public MapViewSet(BiMapImpl biMapImpl, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                this.owner = biMapImpl;
                this.entries = biMapImpl.inverse.keySet();
                break;
            default:
                this.owner = biMapImpl;
                this.entries = BiMapImpl.delegateOf(biMapImpl).entrySet();
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // standardToString builds the text by walking this view's iterator(), so kind 1
                // prints what the MappedEntryIterator yields.
                return standardToString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
            default:
                return standardToArray(objArr);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.owner.clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-entry can never match, so it is rejected before the null check and the
                // lookup.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Preconditions.checkNotNull(entry);
                return this.entries.contains(new EntryMatcher(entry, 1));
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // standardContainsAll calls this view's contains for each element, so the entry
                // check above applies to each one.
                return standardContainsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = false;
        switch (this.kind) {
            case 0:
                Set set = this.entries;
                // Only an entry present in the backing set is removed. Its value is first dropped
                // as a key from the inverse's delegate, then the entry from this set, so neither
                // direction keeps the pair.
                if (set.contains(obj) && (obj instanceof Map.Entry)) {
                    Map.Entry entry = (Map.Entry) obj;
                    BiMapImpl.delegateOf(this.owner.inverse).remove(entry.getValue());
                    set.remove(entry);
                    removed = true;
                    break;
                }
                break;
            default:
                return super.remove(obj);
        }
        return removed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // standardRemoveAll and standardRetainAll work through this view's own methods
                // rather than the backing set directly.
                return standardRemoveAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return standardRetainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
            default:
                return standardToArray();
        }
    }

    @Override
    public final Set delegate() {
        switch (this.kind) {
            case 0:
            default:
                return this.entries;
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        BiMapImpl biMapImpl = this.owner;
        switch (kind) {
            case 0:
                // Kind 0 iterates through the owner's entrySetIterator rather than the backing
                // set's iterator.
                return biMapImpl.entrySetIterator();
            default:
                // Other kinds walk the owner's entry set and wrap it in a MappedEntryIterator of
                // kind 1.
                return new MappedEntryIterator(biMapImpl.entrySet().iterator(), 1);
        }
    }
}
