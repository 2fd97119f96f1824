/*
 * Bridges a CompletionStage result to a Reactive Streams subscriber. This object is the BiConsumer
 * that receives the stage's value and throwable, and it emits either one value or an error.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

import java.util.function.BiConsumer;

import org.reactivestreams.Subscriber;

public final class CompletionStageSubscription extends DeferredScalarSubscription implements BiConsumer {
    private static final long serialVersionUID = 4665335664328839859L;
    public final ValueHolder2 holder;

    public CompletionStageSubscription(Subscriber subscriber, ValueHolder2 valueHolder) {
        super(subscriber);
        this.holder = valueHolder;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Throwable th = (Throwable) obj2;
        // An error takes priority over any value. A null value with no error is reported as a
        // NullPointerException, because a null item cannot be emitted.
        if (th != null) {
            this.downstream.onError(th);
        } else if (obj != null) {
            complete(obj);
        } else {
            this.downstream.onError(new NullPointerException("The CompletionStage terminated with null."));
        }
    }

    @Override // io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription, org.reactivestreams.Subscription
    public final void cancel() {
        super.cancel();
        this.holder.set(null);
    }
}
