/*
 * Specialises MultimapBase so that each key's values are Lists. The get, removeAll and
 * replaceValues overrides only narrow the return type by casting. The three collection hooks
 * supply an empty collection, a read-only view, and a per-key wrapper that keeps the backing
 * list's random-access marker.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ListMultimap;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class ListValueMultimap extends MultimapBase implements ListMultimap {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 6588350623831699109L;

    public ListValueMultimap(Map map) {
        super(map);
    }

    @Override // unnamed.MultimapBase, com.google.common.collect.ListMultimap
    public List get(Object obj) {
        return (List) super.get(obj);
    }

    @Override // unnamed.MultimapBase, com.google.common.collect.ListMultimap
    public List removeAll(Object obj) {
        return (List) super.removeAll(obj);
    }

    @Override // unnamed.MultimapBase, com.google.common.collect.ListMultimap
    public List replaceValues(Object obj, Iterable iterable) {
        return (List) super.replaceValues(obj, iterable);
    }

    @Override // unnamed.MultimapBase
    public final Collection createCollection() {
        // Every call returns the same shared Collections.EMPTY_LIST instance.
        return Collections.EMPTY_LIST;
    }

    @Override // unnamed.MultimapBase
    public final Collection wrapCollection(Collection collection) {
        // The input must be a List or the cast fails. The returned view blocks changes made
        // through it.
        return Collections.unmodifiableList((List) collection);
    }

    @Override // unnamed.MultimapBase
    public final Collection createWrappedCollection(Collection collection, Object obj) {
        List list = (List) collection;
        // The wrapper keeps the RandomAccess marker of the backing list. For example, an ArrayList
        // gets a RandomAccessWrappedValueList and a LinkedList gets a WrappedValueList.
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedValueList(this, obj, list, null);
        }
        return new WrappedValueList(this, obj, list, null);
    }
}
