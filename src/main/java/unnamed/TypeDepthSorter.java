/*
 * Orders types by depth. depth computes each type's level recursively from its supertypes and
 * enclosing type and memoizes the results in a shared map. sortByDepth fills that map for every
 * input type, then sorts all of the map's keys, including supertypes and enclosing types reached
 * on the way, with a DepthComparator built from reverse natural ordering and the map. Subclasses
 * define how supertypes, enclosing types and raw classes are found.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class TypeDepthSorter<T> {
    public static final TraversalOrder FIRST_ORDER = new TraversalOrder(0);
    public static final TraversalOrder SECOND_ORDER = new TraversalOrder(1);

    // A type is one level deeper than its deepest supertype or enclosing type; interfaces start at one.
    public final int depth(T type, Map<T, Integer> map) {
        // Memoizing means each type is computed once per sortByDepth call, even when it is reached
        // through many paths.
        Integer cached = map.get(type);
        if (cached != null) {
            return cached.intValue();
        }
        int supertypeDepth = 0;
        // Example: a class with no supertypes gets 1, an interface with none gets max(1, 0) + 1 =
        // 2, and a class whose only supertype is that class gets 2.
        int interfaceDepth = getRawType(type).isInterface() ? 1 : 0;
        Iterator<? extends T> it = getSupertypes(type).iterator();
        while (it.hasNext()) {
            supertypeDepth = Math.max(supertypeDepth, depth(it.next(), map));
        }
        T enclosingType = getEnclosingType(type);
        if (enclosingType != null) {
            supertypeDepth = Math.max(supertypeDepth, depth(enclosingType, map));
        }
        int max = Math.max(interfaceDepth, supertypeDepth) + 1;
        // Supertype and enclosing-type links must not form a cycle, because the value is stored
        // only after the recursion finishes.
        map.put(type, Integer.valueOf(max));
        return max;
    }

    public abstract T getEnclosingType(T type);

    public abstract Class<?> getRawType(T type);

    public abstract Iterable<? extends T> getSupertypes(T type);

    public ImmutableList<T> sortByDepth(ImmutableCollection<T> types) {
        HashMap<T, Integer> hashMap = Maps.newHashMap();
        Iterator<T> it = types.iterator();
        while (it.hasNext()) {
            depth(it.next(), hashMap);
        }
        return new DepthComparator(Ordering.natural().reverse(), hashMap).immutableSortedCopy(hashMap.keySet());
    }
}
