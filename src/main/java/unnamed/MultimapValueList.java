/*
 * List view of the values stored under one key of a LinkedListMultimap; the list holds no values
 * itself.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class MultimapValueList extends AbstractSequentialList {
    public final Object key;
    public final LinkedListMultimap multimap;

    public MultimapValueList(LinkedListMultimap multimap, Object key) {
        this.key = key;
        this.multimap = multimap;
    }

    @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        // Iteration and positional access go through a MultimapValueListIterator that starts at
        // index i.
        return new MultimapValueListIterator(this.multimap, this.key, i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Size is the count kept in the key's entry, or 0 when the key has no entry.
        MultimapKeyEntry multimapKeyEntry = (MultimapKeyEntry) LinkedListMultimap.n(this.multimap).get(this.key);
        return multimapKeyEntry == null ? 0 : multimapKeyEntry.count;
    }
}
