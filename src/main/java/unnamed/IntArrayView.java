/*
 * Exposes the slice [start, end) of an int array as a fixed-size List of Integers without copying
 * it. Reads box array elements on demand, and set writes straight back into the shared array, so
 * changes show up for every holder of that array. Queries turn list positions into array positions
 * by adding start, and subList builds narrower views over the same array. add and remove stay
 * unsupported, as inherited from AbstractList.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtj;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Views are assumed non-empty (start < end): isEmpty always answers false and toString reads
 * array[start] unconditionally. This is why subList returns the shared empty list instead of
 * building an empty view.
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayView(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    public final boolean contains(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = this.start; i < this.end; ++i) {
                if (this.array[i] == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two views are compared element by element through their own offsets, so views over different
     * arrays or ranges can be equal; any other object falls back to AbstractList's element-wise
     * comparison.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IntArrayView)) {
            return super.equals(object);
        } else {
            IntArrayView that = (IntArrayView) object;
            int size = this.size();
            if (that.size() != size) {
                return false;
            } else {
                for (int i = 0; i < size; ++i) {
                    int a = this.array[this.start + i];
                    int b = that.array[that.start + i];
                    if (a != b) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public final Object get(int index) {
        zzgtj.zzm(index, this.size(), "index");
        return this.array[this.start + index];
    }

    /**
     * Follows the List hash formula, so the value matches other lists holding the same Integers;
     * for example, [1, 2] gives (1*31+1)*31+2 = 994.
     */
    public final int hashCode() {
        int hash = 1;

        for (int i = this.start; i < this.end; ++i) {
            hash = hash * 31 + Integer.hashCode(this.array[i]);
        }

        return hash;
    }

    /**
     * Returns the position relative to start: with start 3 and a match at array[5], the result is
     * 2.
     */
    public final int indexOf(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = this.start; i < this.end; ++i) {
                if (this.array[i] == value) {
                    return i - this.start;
                }
            }
        }

        return -1;
    }

    public final boolean isEmpty() {
        return false;
    }

    public final int lastIndexOf(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            // Scans from the end so that the last occurrence wins.
            for (int i = this.end - 1; i >= this.start; --i) {
                if (this.array[i] == value) {
                    return i - this.start;
                }
            }
        }

        return -1;
    }

    /**
     * A null element throws at getClass before the write, leaving the array unchanged.
     */
    public final Object set(int index, Object element) {
        Integer integerElement = (Integer) element;
        zzgtj.zzm(index, this.size(), "index");
        int oldValue = this.array[this.start + index];
        integerElement.getClass();
        this.array[this.start + index] = integerElement;
        return oldValue;
    }

    public final int size() {
        return this.end - this.start;
    }

    /**
     * Spliterators adds SIZED and SUBSIZED to the given characteristics, so the spliterator
     * reports its exact size.
     */
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    /**
     * Indexes are relative to this view: with start 2, subList(1, 3) yields a view over array[3]
     * and array[4].
     */
    public final List subList(int fromIndex, int toIndex) {
        zzgtj.zzo(fromIndex, toIndex, this.size());
        return (List) (fromIndex == toIndex ? Collections.EMPTY_LIST : new IntArrayView(
                this.start + fromIndex, this.start + toIndex, this.array));
    }

    public final String toString() {
        // The initial capacity assumes about five characters per element.
        StringBuilder sb = new StringBuilder(this.size() * 5);
        // Start with the first element directly
        sb.append('[').append(array[start]);
        // Iterate from the second element
        for (int i = start + 1; i < end; i++) {
            sb.append(", ").append(array[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
