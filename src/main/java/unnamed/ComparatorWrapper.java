/*
 * Adapts any Comparator to the zzcs base type by forwarding compare, equals, hashCode and toString
 * to the wrapped instance, so two wrappers around equal comparators are themselves equal.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcs;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends zzcs implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        // The getClass() call is a null check: a null comparator throws NullPointerException here
        // instead of at the first compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.comparator.compare(first, second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality depends only on the wrapped comparators, which keeps it consistent with
        // hashCode below.
        if (obj instanceof ComparatorWrapper) {
            return this.comparator.equals(((ComparatorWrapper) obj).comparator);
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
