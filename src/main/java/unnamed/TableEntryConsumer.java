package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Accumulator that turns each element into one table cell through the three functions. A null from
 * any function throws at put, and duplicate row/column pairs fail when the table is built.
 */
public final class TableEntryConsumer implements BiConsumer {
    public final Function columnFunction;
    public final Function rowFunction;
    public final Function valueFunction;

    public TableEntryConsumer(Function function, Function function2, Function function3) {
        this.rowFunction = function;
        this.columnFunction = function2;
        this.valueFunction = function3;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((ImmutableTable.Builder) obj).put(this.rowFunction.apply(obj2), this.columnFunction.apply(obj2), this.valueFunction.apply(obj2));
    }
}
