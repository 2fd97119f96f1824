/*
 * Presents the multimap's key-value pairs as an immutable set without copying them: the multimap
 * answers size and membership, and iteration goes through FlatEntryIterator over it.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.UnmodifiableIterator;
import com.google.j2objc.annotations.Weak;

import java.util.Map;

/** Set view of the entries of an {@link ImmutableSetMultimap}. */
public final class MultimapEntrySet extends ImmutableSet {
    @Weak private final transient ImmutableSetMultimap<Object, Object> multimap;

    public MultimapEntrySet(ImmutableSetMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not a Map.Entry, null included, is absent; an entry counts only when
        // the multimap holds that exact key and value.
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            return multimap.containsEntry(entry.getKey(), entry.getValue());
        }
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return new FlatEntryIterator(multimap);
    }

    @Override
    public final int size() {
        return multimap.size();
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
