/*
 * Immutable sorted set of every discrete value covered by an ImmutableRangeSet in a
 * DiscreteDomain. Membership is delegated to the range set. Head, tail and sub views intersect it
 * with a Range and wrap the result again through asSet with the same domain. size sums the element
 * counts of each range and caches the total, and serialization goes through a SerializedRangeSet
 * proxy.
 */
package unnamed;

import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.BoundType;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.primitives.Ints;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Iterator;

public final class RangeBackedSortedSet extends ImmutableSortedSet {
    public final ImmutableRangeSet rangeSet;
    private final DiscreteDomain<Comparable> domain;
    @LazyInit
    private transient Integer size;

    public RangeBackedSortedSet(ImmutableRangeSet rangeSet, DiscreteDomain domain) {
        // Natural ordering, so elements are compared as Comparable.
        super(Ordering.natural());
        this.rangeSet = rangeSet;
        this.domain = domain;
    }

    public static DiscreteDomain getDomain(RangeBackedSortedSet rangeBackedSortedSet) {
        return rangeBackedSortedSet.domain;
    }

    @J2ktIncompatible
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Direct deserialization is refused; only the form written by writeReplace is read back.
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    @J2ktIncompatible
    public Object writeReplace() {
        return new SerializedRangeSet(ImmutableRangeSet.a(this.rangeSet), this.domain);
    }

    @Override
    public final boolean contains(Object object) {
        // Null, or a value whose cast or comparison throws ClassCastException, is reported absent
        // instead of raising.
        if (object == null) {
            return false;
        }
        try {
            Comparable comparable = (Comparable) object;
            return this.rangeSet.contains(comparable);
        } catch (ClassCastException classCastException) {
            return false;
        }
    }

    @Override
    public final UnmodifiableIterator descendingIterator() {
        return new RangeSetIterator(this, 1);
    }

    @Override
    public final boolean e() {
        return ImmutableRangeSet.a(this.rangeSet).e();
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return new RangeSetIterator(this, 0);
    }

    @Override
    public final ImmutableSortedSet l() {
        return new DescendingSortedSet(this);
    }

    @Override
    public final ImmutableSortedSet n(Object object, boolean z) {
        // Everything in the range set up to object, with the bound type derived from z, viewed in
        // this domain.
        return this.rangeSet.subRangeSet(Range.upTo((Comparable) object, BoundType.a(z))).asSet(this.domain);
    }

    @Override
    public final ImmutableSortedSet o(Object object, boolean z, Object object2, boolean z2) {
        Comparable comparable = (Comparable) object;
        Comparable comparable2 = (Comparable) object2;
        // When both flags are false and the endpoints are equal, the empty set is returned before
        // any Range is built.
        if (!z && !z2) {
            int n = Range.c;
            if (comparable.compareTo(comparable2) == 0) {
                return ImmutableSortedSet.of();
            }
        }
        Range range = Range.range(comparable, BoundType.a(z), comparable2, BoundType.a(z2));
        return this.rangeSet.subRangeSet(range).asSet(this.domain);
    }

    @Override
    public final ImmutableSortedSet q(Object object, boolean z) {
        return this.rangeSet.subRangeSet(Range.downTo((Comparable) object, BoundType.a(z))).asSet(this.domain);
    }

    @Override
    public final String toString() {
        return ImmutableRangeSet.a(this.rangeSet).toString();
    }

    @Override
    public final int size() {
        Integer n = this.size;
        if (n == null) {
            // Counts are summed in a long, and the loop stops once the total reaches
            // Integer.MAX_VALUE; saturatedCast then clamps. Integer ranges [1..10] and [20..25]
            // give 10 + 6 = 16, while totals past 2^31 - 1 give Integer.MAX_VALUE.
            long l = 0;
            Iterator iterator = ImmutableRangeSet.a(this.rangeSet).iterator();
            while (iterator.hasNext()) {
                Range range = (Range) iterator.next();
                l += (long) ContiguousSet.create(range, this.domain).size();
                if (l < Integer.MAX_VALUE) continue;
                break;
            }
            n = Ints.saturatedCast(l);
            this.size = n;
        }
        return n;
    }
}
