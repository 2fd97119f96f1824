/*
 * Iterates a multimap's key-to-collection map as flat key/value entries, walking each key's values
 * before moving to the next key. For example, {a=[1,2], b=[3]} yields (a,1), (a,2), (b,3).
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;
import java.util.Objects;

public final class FlatEntryIterator extends UnmodifiableIterator {
    public final UnmodifiableIterator entries;
    public Object key;
    public UnmodifiableIterator valueIterator;

    public FlatEntryIterator(ImmutableMultimap multimap) {
        this.entries = multimap.map.entrySet().iterator();
        this.key = null;
        // Starting with an empty value iterator forces the first next() to load the first key, so
        // key is set before it is read.
        this.valueIterator = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.valueIterator.hasNext() || this.entries.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entries.next();
            this.key = entry.getKey();
            this.valueIterator = ((ImmutableCollection) entry.getValue()).iterator();
        }
        Object currentKey = this.key;
        Objects.requireNonNull(currentKey);
        return Maps.immutableEntry(currentKey, this.valueIterator.next());
    }
}
