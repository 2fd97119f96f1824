/*
 * Forwards items to a downstream Subscriber only while the volatile ready flag is set.
 * HalfSerializer keeps onNext, onError and onComplete in order, using this AtomicInteger as its
 * counter and errors as the shared error holder. Demand made before the upstream subscription
 * arrives is kept in requested and passed on once it is set. Cancelling, completing or failing
 * also cancels otherSubscriber.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The AtomicInteger superclass is the work counter that HalfSerializer needs. It has no other use
 * in this class.
 */
public final class SerializedConditionalSubscriber extends AtomicInteger implements ConditionalSubscriber, Subscription {
    private static final long serialVersionUID = -6270983465606289181L;
    public final Subscriber downstream;
    public final AtomicThrowable errors;
    public volatile boolean ready;
    public final AtomicLong requested;
    public final OtherSubscriber otherSubscriber;
    public final AtomicReference upstream;

    public SerializedConditionalSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
        this.upstream = new AtomicReference();
        this.requested = new AtomicLong();
        this.otherSubscriber = new OtherSubscriber(this);
        this.errors = new AtomicThrowable();
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        SubscriptionHelper.cancel(this.otherSubscriber);
    }

    @Override
    public final void onComplete() {
        // otherSubscriber is cancelled before the terminal event is sent, so it produces nothing
        // more once this stream ends.
        SubscriptionHelper.cancel(this.otherSubscriber);
        HalfSerializer.onComplete(this.downstream, this, this.errors);
    }

    @Override
    public final void onError(Throwable error) {
        SubscriptionHelper.cancel(this.otherSubscriber);
        HalfSerializer.onError(this.downstream, error, this, this.errors);
    }

    @Override
    public final void onNext(Object item) {
        // A dropped item uses up one unit of demand, so one more is requested from upstream to
        // replace it. This relies on onSubscribe having already set upstream.
        if (!tryOnNext(item)) {
            ((Subscription) this.upstream.get()).request(1L);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // deferredSetOnce accepts only the first subscription. Any amount already stored in
        // requested is requested from it at once.
        SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
    }

    @Override
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
    }

    @Override
    public final boolean tryOnNext(Object item) {
        // While ready is false, the item is refused and false is returned. Nothing reaches
        // downstream.
        if (this.ready) {
            HalfSerializer.onNext(this.downstream, item, this, this.errors);
            return true;
        }
        return false;
    }
}
