/*
 * Growable list of primitive floats, backed by an array and a separate count; slots at or past
 * elementCount are spare capacity. The boxed List methods and the unboxed getFloat and addFloat
 * share the same bounds check and growth step. add, addAll, set, remove and removeRange call
 * checkMutable before changing anything. zzd returns a mutable copy with a caller-chosen capacity.
 * equals and hashCode compare bit patterns, while indexOf compares with ==.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends MutableListBase implements RandomAccess {
    /**
     * Shared zero-length array, which zzd reuses for capacity 0 instead of allocating.
     */
    private static final float[] EMPTY_FLOATS = new float[0];
    static {
        new FloatArrayList(EMPTY_FLOATS, 0, false);
    }


    /**
     * Keeps the given array without copying it; elementCount must not exceed elements.length.
     */
    public FloatArrayList(float[] elements, int elementCount, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.elementCount = elementCount;
    }

    public final float getFloat(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = (Float) obj;
        checkMutable();
        // Unlike checkIndex, i may equal elementCount, meaning append at the end.
        if (i < 0 || i > elementCount) {
            MiscHelpers.throwIndexOutOfBounds(CommonUtils.concatIntsAndStrings(i, elementCount, "Index:", ", Size:"));
            return;
        }
        int next = i + 1;
        int count = elementCount;
        float[] array = elements;
        // When there is room, the tail is shifted right by one in place: with count 3 and i 1,
        // slots 1..2 move to 2..3.
        if (count < array.length) {
            System.arraycopy(array, i, array, next, count - i);
        } else {
            // When full, a larger array is allocated and the head and tail are copied around the
            // gap at i in one pass.
            float[] grown = new float[CommonUtils.maxOfScaledQuotient(array.length, 3, 2, 1, 10)];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(elements, i, grown, next, elementCount - i);
            elements = grown;
        }
        elements[i] = floatValue;
        elementCount++;
        // Bumping modCount lets AbstractList iterators detect the change.
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        checkMutable();
        Charset charset = zzga.a;
        collection.getClass();
        // Other collections take the superclass path, element by element.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int otherCount = floatArrayList.elementCount;
        // Adding an empty list changes nothing, so it returns false and leaves modCount untouched.
        if (otherCount == 0) {
            return false;
        }
        int count = elementCount;
        // The check is written as a subtraction so the sum is never computed when it would wrap:
        // count Integer.MAX_VALUE - 1 plus 2 fails (1 >= 2 is false) and reaches throwOverflow.
        if (Integer.MAX_VALUE - count >= otherCount) {
            int newCount = count + otherCount;
            float[] array = elements;
            // Grows exactly to the new count here, not by the growth factor.
            if (newCount > array.length) {
                elements = Arrays.copyOf(array, newCount);
            }
            System.arraycopy(floatArrayList.elements, 0, elements, elementCount, floatArrayList.elementCount);
            elementCount = newCount;
            modCount++;
            return true;
        }
        ByteOrderValidator.throwOverflow();
        return false;
    }

    public final void addFloat(float f) {
        checkMutable();
        int size = elementCount;
        int length = elements.length;
        // Growth happens only when the array is exactly full.
        if (size == length) {
            float[] grown = new float[CommonUtils.maxOfScaledQuotient(length, 3, 2, 1, 10)];
            System.arraycopy(elements, 0, grown, 0, elementCount);
            elements = grown;
        }
        float[] array = elements;
        int index = elementCount;
        elementCount = index + 1;
        array[index] = f;
    }

    /**
     * Does not check mutability.
     */
    public final void ensureCapacity(int i) {
        int length = elements.length;
        if (i <= length) {
            return;
        }
        // A non-empty array grows repeatedly until it reaches i; an empty one jumps straight to
        // max(i, 10), so i 4 gives 10 and i 25 gives 25.
        if (length != 0) {
            while (length < i) {
                length = CommonUtils.maxOfScaledQuotient(length, 3, 2, 1, 10);
            }
            elements = Arrays.copyOf(elements, length);
            return;
        }
        elements = new float[Math.max(i, 10)];
    }

    @Override // java.util.AbstractList, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void checkIndex(int index) {
        // The valid range is 0 through elementCount - 1, whatever the array length.
        if (index < 0 || index >= elementCount) {
            MiscHelpers.throwIndexOutOfBounds(CommonUtils.concatIntsAndStrings(index, elementCount, "Index:", ", Size:"));
        }
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (elementCount != floatArrayList.elementCount) {
            return false;
        }
        float[] otherElements = floatArrayList.elements;
        for (int i = 0; i < elementCount; i++) {
            // Bit comparison makes NaN equal to NaN but 0.0f differ from -0.0f, which is
            // consistent with hashCode.
            if (Float.floatToIntBits(elements[i]) != Float.floatToIntBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override // java.util.AbstractCollection
    public final int hashCode() {
        // Float.hashCode is floatToIntBits, so this gives the same value as the List hash of the
        // boxed elements.
        int i = 1;
        for (int index = 0; index < elementCount; index++) {
            i = (i * 31) + Float.floatToIntBits(elements[index]);
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        // Anything but a Float, including null, is never found.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int count = elementCount;
        for (int index = 0; index < count; index++) {
            // Plain == means NaN is never found and -0.0f matches 0.0f, unlike equals.
            if (elements[index] == floatValue) {
                return index;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        float[] array = elements;
        float f = array[index];
        int count = elementCount;
        // Removing the last element needs no shift.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, (count - index) - 1);
        }
        elementCount--;
        modCount++;
        return Float.valueOf(f);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        checkMutable();
        // Only the order of the bounds is checked here; out-of-range values fail inside
        // System.arraycopy. For i 1, i2 3 and count 5, slots 3..4 move to 1..2 and the count
        // becomes 3.
        if (i2 < i) {
            MiscHelpers.throwIndexOutOfBounds("toIndex < fromIndex");
            return;
        }
        float[] array = elements;
        System.arraycopy(array, i2, array, i, elementCount - i2);
        elementCount -= i2 - i;
        modCount++;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object obj) {
        // The cast runs before checkMutable, so a non-Float fails with ClassCastException and a
        // null fails on unboxing, even on an immutable list.
        float floatValue = (Float) obj;
        checkMutable();
        checkIndex(index);
        float[] array = elements;
        float f = array[index];
        array[index] = floatValue;
        return Float.valueOf(f);
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final int size() {
        return elementCount;
    }

    @Override
    public final zzfz zzd(int capacity) {
        // The capacity must be at least the current count; the copy keeps the count and is always
        // mutable. For example, count 3 and capacity 8 give a length-8 array with 3 slots used,
        // and capacity 0 passes only when the list is empty.
        if (capacity >= elementCount) {
            float[] array = capacity == 0 ? EMPTY_FLOATS : Arrays.copyOf(elements, capacity);
            return new FloatArrayList(array, elementCount, true);
        }
        // A too-small capacity goes to CoroutineErrors.fail, with null returned if that call comes
        // back.
        CoroutineErrors.fail();
        return null;
    }

    private float[] elements;
    private int elementCount;
}
