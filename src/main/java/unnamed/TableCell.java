/*
 * Table cell holding a row key, a column key and a value, all checked non-null at construction.
 * The keys stay fixed, while merge can replace the value.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.BinaryOperator;

public final class TableCell extends com.google.common.collect.j3 {
    private final Object column;
    private Object value;
    private final Object row;

    public TableCell(Object rowKey, Object columnKey, Object value) {
        super(0);
        this.row = Preconditions.checkNotNull(rowKey, "row");
        this.column = Preconditions.checkNotNull(columnKey, "column");
        this.value = Preconditions.checkNotNull(value, "value");
    }

    /**
     * Both the new value and the merge result must be non-null. The old value is passed first, so
     * a summing function with a stored 2 and value2 3 leaves 5.
     */
    public final void merge(Object value2, BinaryOperator mergeFunction) {
        Preconditions.checkNotNull(value2, "value");
        this.value = Preconditions.checkNotNull(mergeFunction.apply(this.value, value2), "mergeFunction.apply");
    }

    @Override
    public final Object getColumnKey() {
        return this.column;
    }

    @Override
    public final Object getRowKey() {
        return this.row;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
