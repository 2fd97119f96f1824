/*
 * Works as a flatMap-style mapper that turns a source item into a publisher whose values are
 * mapped by a function holding that item and the combiner.
 */
package unnamed;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMapPublisher;

import org.reactivestreams.Publisher;

public final class FlatMapWithCombiner implements Function {
    private final BiFunction<Object, Object, Object> combiner;
    private final Function<Object, ? extends Publisher<Object>> mapper;

    public FlatMapWithCombiner(Function mapper, BiFunction combiner) {
        this.combiner = combiner;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // If the mapper returns null, this throws a NullPointerException with the given message
        // rather than letting a null publisher flow downstream.
        Publisher apply = ObjectHelper.requireNonNull(this.mapper.apply(obj), "The mapper returned a null Publisher");
        // Each value of the inner publisher goes through a Mean built from the original item obj
        // and the combiner.
        return new FlowableMapPublisher<>(apply, new Mean(obj, this.combiner));
    }
}
