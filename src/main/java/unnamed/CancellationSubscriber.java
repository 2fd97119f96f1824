/*
 * Turns the first signal of a Flowable into one call to the handler: an item or a completion
 * becomes a new CancellationException, and an error is passed on unchanged. The subscriber is
 * itself the atomic holder of the upstream Subscription, and CANCELLED stored there marks it as
 * done.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class CancellationSubscriber extends AtomicReference implements FlowableSubscriber {
    private static final long serialVersionUID = 5170026210238877381L;
    public final CancellationHandler callback;

    public CancellationSubscriber(CancellationHandler cancellationHandler) {
        this.callback = cancellationHandler;
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        // After an item has already set CANCELLED, completion is ignored, so no second exception
        // is reported.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            CancellationException exception = new CancellationException();
            this.callback.onTerminate(exception);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        this.callback.onTerminate(th);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        // cancel returns true only for the call that actually sets CANCELLED, so only the first
        // item cancels upstream and is reported.
        if (SubscriptionHelper.cancel(this)) {
            CancellationException exception = new CancellationException();
            this.callback.onTerminate(exception);
        }
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        // Keeps only the first subscription and requests Long.MAX_VALUE items from it.
        SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
    }
}
