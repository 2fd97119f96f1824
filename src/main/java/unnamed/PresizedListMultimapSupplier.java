/*
 * Supplies a new list for each multimap key, presized to the expected values per key. The count is
 * checked once, by ByteDigitReader.checkNonnegative in the constructor, and every get reuses it.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class PresizedListMultimapSupplier implements Supplier, Serializable {
    private final int expectedValuesPerKey;

    public PresizedListMultimapSupplier(int expectedValuesPerKey) {
        ByteDigitReader.checkNonnegative(expectedValuesPerKey, "expectedValuesPerKey");
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return new PresizedArrayList(this.expectedValuesPerKey);
    }
}
