/*
 * Imposes an arbitrary but consistent total order on objects, with null sorting before any
 * non-null value. Distinct objects are first ordered by identity hash code. Only when two hash
 * codes collide does compare give each object an integer id from a shared counter, kept in a
 * weakly keyed map so that the entries do not keep their keys alive. Repeat comparisons of the
 * same pair give the same answer because a stored id does not change.
 */
package unnamed;

import com.google.common.collect.MapMaker;
import com.google.common.collect.Ordering;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ArbitraryOrdering extends Ordering {
    private final AtomicInteger counter = new AtomicInteger(0);
    private final ConcurrentMap<Object, Integer> uids = new MapMaker().weakKeys().makeMap();

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        if (obj == obj2) {
            return 0;
        }
        if (obj == null) {
            return -1;
        }
        if (obj2 == null) {
            return 1;
        }
        int identityHashCode = System.identityHashCode(obj);
        int identityHashCode2 = System.identityHashCode(obj2);
        if (identityHashCode != identityHashCode2) {
            return identityHashCode < identityHashCode2 ? -1 : 1;
        }
        // identity hash collision: fall back to lazily assigned unique ids
        Integer num = (Integer) this.uids.get(obj);
        if (num == null) {
            Integer valueOf = Integer.valueOf(this.counter.getAndIncrement());
            // putIfAbsent settles a race: if another thread stored an id first, that id wins and
            // the freshly drawn one is discarded, so an object keeps a single id.
            num = (Integer) this.uids.putIfAbsent(obj, valueOf);
            if (num == null) {
                num = valueOf;
            }
        }
        Integer num2 = (Integer) this.uids.get(obj2);
        if (num2 == null) {
            Integer valueOf2 = Integer.valueOf(this.counter.getAndIncrement());
            num2 = (Integer) this.uids.putIfAbsent(obj2, valueOf2);
            if (num2 == null) {
                num2 = valueOf2;
            }
        }
        compareTo = num.compareTo(num2);
        if (compareTo != 0) {
            return compareTo;
        }
        CompatApi.throwAssertion();
        return 0;
    }

    @Override
    public final String toString() {
        return "Ordering.arbitrary()";
    }
}
