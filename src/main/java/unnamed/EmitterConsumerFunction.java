/*
 * Adapts a Consumer of an RxJava Emitter to the BiFunction shape of a stateful generator. Each
 * apply hands the emitter to the consumer and returns the incoming state object, so the state is
 * the same object on every call.
 */
package unnamed;

import io.reactivex.Emitter;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public final class EmitterConsumerFunction implements BiFunction {

    public final int mode;
    public final Consumer consumer;

    public EmitterConsumerFunction(Consumer consumer, int mode) {
        this.mode = mode;
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object state, Object emitterArg) throws Exception {
        // Both branches do the same work, so every mode value behaves alike.
        switch (this.mode) {
            case 0:
                Emitter emitter = (Emitter) emitterArg;
                Consumer consumer = this.consumer;
                consumer.accept(emitter);
                return state;
            default:
                Emitter defaultEmitter = (Emitter) emitterArg;
                Consumer defaultConsumer = this.consumer;
                defaultConsumer.accept(defaultEmitter);
                return state;
        }
    }
}
