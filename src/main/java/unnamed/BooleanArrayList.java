/*
 * A growable list of primitive booleans that meets the java.util List contract using a boolean
 * array plus a separate logical size, boxing values only where get, set, add and remove take or
 * return Object. Slots from size up to values.length are spare capacity. Each mutator calls zzc()
 * before touching the array. Most structural changes bump modCount, which the superclass iterators
 * read. A shared empty instance is built once and has zzb() applied, and zze derives a copy with a
 * larger backing array.
 */
package unnamed;

import com.google.android.gms.internal.icing.zzdc;
import com.google.android.gms.internal.icing.zzdg;
import com.google.android.gms.internal.icing.zzdh;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractFreezableList implements RandomAccess, zzdc, NonBoxingCollection {
    /**
     * Shared zero-length instance returned by emptyList(); zzb() is applied to it in the static
     * block before any caller can obtain it.
     */
    private static final BooleanArrayList EMPTY;
    /**
     * Backing storage; only indices below size hold list elements, and the rest is spare room.
     */
    private boolean[] values;
    private int size;

    static {
        BooleanArrayList booleanArrayList = new BooleanArrayList(new boolean[0], 0);
        EMPTY = booleanArrayList;
        booleanArrayList.zzb();
    }

    /**
     * Takes the array as given, without copying; size must not exceed values.length, since every
     * method trusts size as the count of valid slots.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public static BooleanArrayList emptyList() {
        return EMPTY;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast happens before any check, so a non-Boolean argument throws ClassCastException
        // and a null one throws NullPointerException, leaving the list unchanged.
        boolean booleanValue = (Boolean) obj;
        zzc();
        // Index size is accepted and means append.
        if (i < 0 || i > this.size) {
            MiscHelpers.throwIndexOutOfBounds(outOfBoundsMessage(i));
            return;
        }
        boolean[] valuesArr = this.values;
        int size = this.size;
        // With spare room the tail shifts right in place, e.g. size 4 and i 1 moves the three
        // elements at 1..3 to 2..4.
        if (size < valuesArr.length) {
            System.arraycopy(valuesArr, i, valuesArr, i + 1, size - i);
        } else {
            // When full, a new array is sized by GeneralUtils.scaleAndOffset, and the elements
            // before and after i are copied into it with a one-slot gap at i, so shifting and
            // growing happen in one pass.
            boolean[] grown = new boolean[GeneralUtils.scaleAndOffset(size, 3, 2, 1)];
            System.arraycopy(valuesArr, 0, grown, 0, i);
            System.arraycopy(this.values, i, grown, i + 1, this.size - i);
            this.values = grown;
        }
        this.values[i] = booleanValue;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        zzc();
        Charset charset = zzdh.a;
        collection.getClass();
        // Other collection types go through the superclass path, which adds element by element.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        int otherSize = booleanArrayList.size;
        // An empty source changes nothing, so false is returned and modCount is untouched.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so the check itself cannot overflow int; e.g. sizes 3 and 4
        // pass and give newSize 7.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            ByteOrderValidator.throwTooLarge();
            return false;
        }
        int newSize = currentSize + otherSize;
        boolean[] valuesArr = this.values;
        // Grows to exactly newSize with no headroom; Arrays.copyOf pads the new slots with false.
        if (newSize > valuesArr.length) {
            this.values = Arrays.copyOf(valuesArr, newSize);
        }
        // Adding a list to itself also works, because the source range 0..size ends where the
        // destination range begins.
        System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    /**
     * Accepts 0 through size - 1; e.g. with size 3, index 3 throws.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            MiscHelpers.throwIndexOutOfBounds(outOfBoundsMessage(i));
        }
    }

    /**
     * Produces text such as "Index:5, Size:3"; 35 is only the initial buffer capacity.
     */
    public final String outOfBoundsMessage(int i) {
        int currentSize = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(currentSize);
        return sb.toString();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other types fall back to the superclass comparison; two BooleanArrayLists compare only
        // their first size slots, so spare capacity never affects equality.
        if (!(obj instanceof BooleanArrayList)) {
            return super.equals(obj);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) obj;
        if (this.size != booleanArrayList.size) {
            return false;
        }
        boolean[] otherValues = booleanArrayList.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Boolean.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int j = 0; j < this.size; j++) {
            // Follows the List.hashCode scheme of starting at 1 and multiplying by 31, with each
            // boolean turned into an int by zzdh.zzf; an empty list hashes to 1.
            i = (i * 31) + zzdh.zzf(this.values[j]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null and non-Boolean values can never be stored, so they report -1 and contains()
        // returns false.
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean booleanValue = (Boolean) obj;
        int currentSize = this.size;
        for (int i = 0; i < currentSize; i++) {
            if (this.values[i] == booleanValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        zzc();
        checkIndex(i);
        boolean[] valuesArr = this.values;
        boolean booleanValue = valuesArr[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one, e.g.
        // size 5 and i 1 copies three elements.
        if (i < currentSize - 1) {
            System.arraycopy(valuesArr, i + 1, valuesArr, i, (currentSize - i) - 1);
        }
        // The vacated last slot keeps its old value but lies beyond size, so it is never read.
        this.size--;
        modCount++;
        return Boolean.valueOf(booleanValue);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        zzc();
        // Moves everything from toIndex onward down to fromIndex; e.g. size 10 with range 2..5
        // copies five elements and leaves size 7.
        if (toIndex >= fromIndex) {
            boolean[] valuesArr = this.values;
            System.arraycopy(valuesArr, toIndex, valuesArr, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            modCount++;
            return;
        }
        MiscHelpers.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        boolean booleanValue = (Boolean) obj;
        zzc();
        checkIndex(i);
        boolean[] valuesArr = this.values;
        boolean previous = valuesArr[i];
        valuesArr[i] = booleanValue;
        return Boolean.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzdg zze(int i) {
        // The requested capacity must be at least the current size; the copy keeps the same
        // elements and size, with Arrays.copyOf padding the extra slots with false.
        if (i >= this.size) {
            return new BooleanArrayList(Arrays.copyOf(this.values, i), this.size);
        }
        CoroutineErrors.reportError();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        boolean booleanValue = (Boolean) obj;
        zzc();
        int currentSize = this.size;
        boolean[] valuesArr = this.values;
        // Grows only when every slot is in use, using the same sizing as the indexed add.
        if (currentSize == valuesArr.length) {
            boolean[] grown = new boolean[GeneralUtils.scaleAndOffset(currentSize, 3, 2, 1)];
            System.arraycopy(valuesArr, 0, grown, 0, currentSize);
            this.values = grown;
        }
        boolean[] target = this.values;
        // Writes at the old size, then advances size by one.
        int index = this.size;
        this.size = index + 1;
        target[index] = booleanValue;
        return true;
    }
}
