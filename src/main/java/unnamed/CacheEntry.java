/*
 * Map entry bound to the cache map it came from, so setting its value also stores that value in
 * the map under the same key; serializing it writes a detached plain entry instead.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.internal.PrivateMaxEntriesMap;

import java.util.AbstractMap;

public final class CacheEntry extends AbstractMap.SimpleEntry {
    static final long serialVersionUID = 1;
    public final PrivateMaxEntriesMap cache;

    public CacheEntry(PrivateMaxEntriesMap map, AccessorPair pair) {
        super(pair.a, pair.a());
        this.cache = map;
    }

    @Override
    public final Object setValue(Object obj) {
        // The backing map is updated first, then this entry's own copy, whose old value is
        // returned.
        this.cache.put(getKey(), obj);
        return super.setValue(obj);
    }

    public Object writeReplace() {
        return new AbstractMap.SimpleEntry(this);
    }
}
