/*
 * Read-only List view over an ImmutableDoubleArray. Size, get, searches, hashing and toString all
 * delegate to the backing array, and subList builds a new list from the backing array's subArray.
 */
package unnamed;

import com.google.common.primitives.ImmutableDoubleArray;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;

public final class DoubleArrayAsList extends AbstractList implements RandomAccess, Serializable {
    private final ImmutableDoubleArray parent;

    public DoubleArrayAsList(ImmutableDoubleArray immutableDoubleArray) {
        this.parent = immutableDoubleArray;
    }

    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Two views of this type are compared through their arrays directly. Any other List must have
     * the same size and contain only Double elements that match one by one.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof DoubleArrayAsList) {
            return this.parent.equals(((DoubleArrayAsList) obj).parent);
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List<?> list = (List) obj;
        if (this.parent.length() != list.size()) {
            return false;
        }
        // The loop compares the i-th list element with a[b + i]. For example, if b returns 2, a
        // list of three elements is checked against a[2], a[3] and a[4].
        int b = ImmutableDoubleArray.b(this.parent);
        for (Object obj2 : list) {
            if (!(obj2 instanceof Double)) {
                return false;
            }
            double[] a = ImmutableDoubleArray.a(this.parent);
            // Each element must be a Double and is compared through d rather than ==. A Float of
            // equal value fails the instanceof check above.
            if (!ImmutableDoubleArray.d(a[b], ((Number) obj2).doubleValue())) {
                return false;
            }
            b++;
        }
        return true;
    }

    @Override // java.util.List, java.util.AbstractList, java.util.Collection, java.lang.Iterable
    public final Spliterator spliterator() {
        return this.parent.e();
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        return this.parent.subArray(i, i2).asList();
    }

    public final String toString() {
        return this.parent.toString();
    }

    public final Object get(int i) {
        return this.parent.get(i);
    }

    public final int hashCode() {
        return this.parent.hashCode();
    }

    public final int indexOf(Object obj) {
        // Arguments that are not Doubles, including null and Integer values, always yield -1.
        if (obj instanceof Double) {
            return this.parent.indexOf(((Double) obj).doubleValue());
        }
        return -1;
    }

    public final int lastIndexOf(Object obj) {
        if (obj instanceof Double) {
            return this.parent.lastIndexOf(((Double) obj).doubleValue());
        }
        return -1;
    }

    public final int size() {
        return this.parent.length();
    }
}
