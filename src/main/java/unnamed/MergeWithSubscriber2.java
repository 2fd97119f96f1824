/*
 * Subscriber for the main source that forwards upstream items to a downstream subscriber, while an
 * InnerSubscriber can send to the same downstream. HalfSerializer orders all signals, with this
 * object as its counter. Termination from upstream cancels the inner subscriber, and cancel stops
 * both. Requests made before the upstream Subscription arrives are kept in requested and passed on
 * once it is set.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The inherited AtomicInteger is the work-in-progress counter HalfSerializer uses, so only one
 * thread emits at a time and a terminal signal raised during an onNext is delivered after it.
 */
public final class MergeWithSubscriber2 extends AtomicInteger implements FlowableSubscriber, Subscription {
    private static final long serialVersionUID = -4945480365982832967L;
    public final Subscriber downstream;
    public final AtomicReference upstream;
    public final AtomicLong requested;
    public final InnerSubscriber other;
    /**
     * Holds the terminal error so HalfSerializer reports an error to downstream at most once.
     */
    public final AtomicThrowable errors;

    public MergeWithSubscriber2(Subscriber subscriber) {
        this.downstream = subscriber;
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference();
        this.other = new InnerSubscriber(this);
        this.errors = new AtomicThrowable();
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        SubscriptionHelper.cancel(this.other);
    }

    @Override
    public final void onComplete() {
        SubscriptionHelper.cancel(this.other);
        HalfSerializer.onComplete(this.downstream, this, this.errors);
    }

    @Override
    public final void onError(Throwable error) {
        SubscriptionHelper.cancel(this.other);
        HalfSerializer.onError(this.downstream, error, this, this.errors);
    }

    @Override
    public final void onNext(Object value) {
        HalfSerializer.onNext(this.downstream, value, this, this.errors);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
    }

    @Override
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
    }
}
