/*
 * Passes items and errors from a first source straight to downstream. If that source completes
 * without emitting anything, it subscribes itself to the fallback publisher instead of completing.
 * isEmpty records whether an item has been seen, and each source's Subscription goes into the
 * arbiter.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FallbackSubscriber implements FlowableSubscriber {

    public final Subscriber downstream;
    public final Publisher fallback;
    public boolean isEmpty;
    public final SubscriptionArbiter arbiter;

    public FallbackSubscriber(Publisher flowable, Subscriber subscriber) {
        this.downstream = subscriber;
        this.fallback = flowable;
        this.isEmpty = true;
        // false tells the arbiter not to cancel the previous subscription when a later one
        // replaces it.
        this.arbiter = new SubscriptionArbiter(false);
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onComplete() {
        if (this.isEmpty) {
            // Cleared before resubscribing, so the fallback's own completion reaches downstream:
            // an empty fallback ends the stream rather than looping.
            this.isEmpty = false;
            this.fallback.subscribe(this);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object item) {
        if (this.isEmpty) {
            this.isEmpty = false;
        }
        this.downstream.onNext(item);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        this.arbiter.setSubscription(subscription);
    }
}
