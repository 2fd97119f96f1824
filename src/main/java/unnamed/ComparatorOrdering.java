/*
 * Wraps a plain Comparator so it can be used as the zzrv ordering type; compare, equals, hashCode
 * and toString all delegate to the wrapped comparator.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzrv;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends zzrv implements Serializable {
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator) {
        super();
        // Calling getClass on the argument throws NullPointerException at construction when the
        // comparator is null, so the final field never holds null.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        // Two wrappers are equal when their comparators are equal, which keeps equals consistent
        // with the delegated hashCode.
        if(other instanceof ComparatorOrdering) {
            return this.comparator.equals(((ComparatorOrdering)other).comparator);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
