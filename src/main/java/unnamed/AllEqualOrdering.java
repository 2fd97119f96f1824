/*
 * An Ordering that treats every pair of objects as equal, kept as one shared instance, so any sort
 * with it leaves elements in iteration order.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.List;

public final class AllEqualOrdering extends Ordering<Object> implements Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    public static final AllEqualOrdering INSTANCE = new AllEqualOrdering();

    /**
     * Deserialization returns the shared INSTANCE instead of a new object.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public int compare(Object left, Object right) {
        return 0;
    }

    @Override
    public <S> ImmutableList<S> immutableSortedCopy(Iterable<S> iterable) {
        return ImmutableList.copyOf(iterable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> Ordering<S> reverse() {
        // Reversing an all-equal order changes nothing, so the same object serves.
        return (Ordering<S>) this;
    }

    @Override
    public <S> List<S> sortedCopy(Iterable<S> iterable) {
        // Returns a new mutable list in iteration order; unlike immutableSortedCopy, it accepts
        // null elements.
        List<S> list = Lists.newArrayList(iterable);
        return list;
    }

    @Override
    public String toString() {
        return "Ordering.allEqual()";
    }
}
