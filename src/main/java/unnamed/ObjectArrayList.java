/*
 * Growable array-backed List of objects: elements live in array[0..size), and any slots past size
 * are spare capacity. Mutators call ensureMutable first, check bounds, shift elements with
 * System.arraycopy and bump modCount. When the array is full, capacity grows through
 * CommonUtils.maxOfScaledQuotient. zzh copies the list into a new instance with a requested
 * capacity, and emptyList returns one shared instance built over a zero-length array.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzieq;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractProtoList implements RandomAccess {
    public static final int MIN_SIZE = 0;
    private static final Object[] EMPTY_ARRAY = new Object[0];
    private static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);

    private int size;

    /**
     * Its length is the capacity; slots at index size or above hold no list elements.
     */
    private Object[] array;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    public static ObjectArrayList emptyList() {
        return EMPTY_LIST;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // Valid insert positions run from 0 to size inclusive, and inserting at size appends.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                int i3 = i + 1;
                Object[] objArr = this.array;
                int length = objArr.length;
                if (i2 < length) {
                    // Room remains, so the tail from i to size-1 moves one place right in place to
                    // open slot i.
                    System.arraycopy(objArr, i, objArr, i3, i2 - i);
                } else {
                    // The array is full, so a larger one is allocated and filled in two pieces,
                    // leaving a gap at i for the new element.
                    Object[] objArr2 = new Object[CommonUtils.maxOfScaledQuotient(length, 3, 2, 1, 10)];
                    System.arraycopy(this.array, 0, objArr2, 0, i);
                    System.arraycopy(this.array, i, objArr2, i3, this.size - i);
                    this.array = objArr2;
                }
                this.array[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        IndexErrors.outOfBounds(outOfBoundsMessage(i));
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.array;
        int length = objArr.length;
        if (i > length) {
            // An empty backing array jumps straight to max(i, 10) slots; otherwise the length is
            // grown repeatedly until it reaches at least i, and the elements are copied over.
            if (length != 0) {
                while (length < i) {
                    length = CommonUtils.maxOfScaledQuotient(length, 3, 2, 1, 10);
                }
                this.array = Arrays.copyOf(objArr, length);
                return;
            }
            this.array = new Object[Math.max(i, 10)];
        }
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            IndexErrors.outOfBounds(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        // Presizes the builder for the digits of both numbers plus the 13 characters of "Index:"
        // and ", Size:".
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 13 + String.valueOf(i2).length());
        return CommonUtils.formatLabeledPair(i, i2, "Index:", ", Size:", sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access fall back to the base-class comparison; the branches below
        // compare element by element.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.size;
        if (i != list.size()) {
            return false;
        }
        // For the same class, backing arrays are compared directly, skipping get's bounds checks;
        // equals is called on this list's elements.
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList objectArrayList = (ObjectArrayList) obj;
            for (int i2 = 0; i2 < i; i2++) {
                if (!this.array[i2].equals(objectArrayList.array[i2])) {
                    return false;
                }
            }
            return true;
        }
        for (int i3 = 0; i3 < i; i3++) {
            if (!this.array[i3].equals(list.get(i3))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final int hashCode() {
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            // Uses the List.hashCode polynomial, starting at 1 and multiplying by 31, so lists of
            // other types with the same elements hash alike.
            i2 = (i2 * 31) + this.array[i3].hashCode();
        }
        return i2;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail after i moves left one
        // place.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzieq zzh(int i) {
        // The requested capacity must be at least size, or ArgumentErrors.illegal is called.
        if (i < this.size) {
            ArgumentErrors.illegal();
            return null;
        }
        // A capacity of 0, possible only when size is 0, shares EMPTY_ARRAY. The copy passes true
        // to the base constructor, whereas the shared empty list passes false.
        Object[] objArr = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i);
        return new ObjectArrayList(objArr, this.size, true);
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        int length = this.array.length;
        // When size equals capacity, the array grows before the element is written at index size.
        if (i == length) {
            this.array = Arrays.copyOf(this.array, CommonUtils.maxOfScaledQuotient(length, 3, 2, 1, 10));
        }
        Object[] objArr = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = obj;
        this.modCount++;
        return true;
    }
}
