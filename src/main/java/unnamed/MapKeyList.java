/*
 * Presents the keys of an IndexedImmutableMap as an immutable list, answering every query from the
 * map.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class MapKeyList extends AbstractImmutableList {
    private final ImmutableMap<Object, Object> map;

    public MapKeyList(IndexedImmutableMap indexedImmutableMap) {
        this.map = indexedImmutableMap;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean e() {
        return true;
    }

    /**
     * Index i maps to the key of the i-th entry in the entry set's list view, so list order
     * follows the map's entry order; an out-of-range i throws from that view.
     */
    @Override
    public final Object get(int i) {
        return ((Map.Entry) this.map.entrySet().asList().get(i)).getKey();
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return this.map.j();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    /**
     * Serialization writes a SerializedKeySet holding the map instead of this list.
     */
    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return new SerializedKeySet(this.map);
    }
}
