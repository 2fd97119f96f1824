/*
 * Accumulator for collecting elements into an ImmutableTable builder. Each element is mapped by
 * the three functions to a row key, a column key and a value, and that triple is put into the
 * builder.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableEntryConsumer implements BiConsumer {
    public final Function columnFunction;
    public final Function rowFunction;
    public final Function valueFunction;

    /**
     * For every element, accept applies the functions in row, column, value order.
     */
    public TableEntryConsumer(Function rowFunction, Function columnFunction, Function valueFunction) {
        this.rowFunction = rowFunction;
        this.columnFunction = columnFunction;
        this.valueFunction = valueFunction;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object builder, Object element) {
        ((ImmutableTable.Builder) builder).put(this.rowFunction.apply(element), this.columnFunction.apply(element), this.valueFunction.apply(element));
    }
}
