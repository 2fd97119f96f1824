/*
 * Collects every item of a Flowable into one mutable container and emits one value derived from it
 * when the source completes. onNext passes the container and each item to the accumulator.
 * onComplete hands the container to the finisher and delivers its non-null result through the
 * inherited deferred-scalar complete. The callbacks share the container, the upstream subscription
 * and the done flag. After the first terminal signal, done turns later signals into no-ops, except
 * that a late onError is reported to the plugins.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class CollectWithFinisherSubscriber<T, A, R> extends DeferredScalarSubscription<R> implements FlowableSubscriber<T> {
    private static final long serialVersionUID = -229544830565448758L;
    public final BiConsumer<A, T> accumulator;
    public boolean done;
    public final Function<A, R> finisher;
    public Subscription upstream;
    public A value;

    public CollectWithFinisherSubscriber(Subscriber<? super R> subscriber, A container, BiConsumer<A, T> biConsumer, Function<A, R> function) {
        super(subscriber);
        this.value = container;
        this.accumulator = biConsumer;
        this.finisher = function;
    }

    @Override // io.reactivex.rxjava3.core.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        // A second subscription is rejected. Downstream is told first so it can cancel early, and
        // then unbounded demand is requested, because every item must be accumulated before the
        // single result exists.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.upstream = SubscriptionHelper.CANCELLED;
        this.value = null;
        this.downstream.onError(th);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        R result;
        if (this.done) {
            return;
        }
        this.done = true;
        this.upstream = SubscriptionHelper.CANCELLED;
        // The field is cleared before the finisher runs, so the container is not retained whatever
        // happens next; a null or thrown result is sent to onError instead of complete.
        A container = this.value;
        this.value = null;
        try {
            result = this.finisher.apply(container);
            Objects.requireNonNull(result, "The finisher returned a null value");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            this.downstream.onError(th);
            return;
        }
        complete(result);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(T t) {
        if (this.done) {
            return;
        }
        try {
            this.accumulator.accept(this.value, t);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // Cancelling first stops the source; onError then sets done, so any items already in
            // flight are dropped by the check above.
            this.upstream.cancel();
            onError(th);
        }
    }

    @Override // io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription, org.reactivestreams.Subscription
    public final void cancel() {
        super.cancel();
        this.upstream.cancel();
    }
}
