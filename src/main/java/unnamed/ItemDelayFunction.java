/*
 * Maps each item to a source that emits that same item once its delay source signals. itemDelay
 * builds a Publisher or an ObservableSource for the item. Only the first value of that source is
 * taken and swapped for the item, and an empty completion still yields the item. mode 0 selects
 * the Flowable path, and any other mode selects the Observable path.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableTakePublisher;
import io.reactivex.internal.operators.observable.ObservableTake;

import org.reactivestreams.Publisher;

public final class ItemDelayFunction implements Function {
    public final int mode;

    public ItemDelayFunction(Function function, int mode) {
        this.mode = mode;
        this.itemDelay = function;
    }

    public final Function itemDelay;

    @Override
    public final Object apply(Object item) throws Exception {
        switch (this.mode) {
            case 0:
                // A null from itemDelay stops here with a NullPointerException carrying this
                // message.
                Publisher publisher = (Publisher) ObjectHelper.requireNonNull(this.itemDelay.apply(item), "The itemDelay returned a null Publisher");
                // Only the first emission counts and is replaced by item; an empty source still
                // yields item.
                return new FlowableTakePublisher(publisher, 1L).map(Functions.justFunction(item)).defaultIfEmpty(item);
            default:
                ObservableSource observableSource = (ObservableSource) ObjectHelper.requireNonNull(this.itemDelay.apply(item), "The itemDelay returned a null ObservableSource");
                // Uses the same take-one, map and default steps as the Flowable branch.
                return new ObservableTake(observableSource, 1L).map(Functions.justFunction(item)).defaultIfEmpty(item);
        }
    }
}
