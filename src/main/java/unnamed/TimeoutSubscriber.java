/*
 * Relays upstream items to a downstream subscriber. After each item, it subscribes to a per-item
 * Publisher from itemTimeoutIndicator, and if that publisher signals first, the stream ends with a
 * TimeoutException or the publisher's error. The inherited AtomicLong holds the index of the
 * latest item, and Long.MAX_VALUE marks a terminated stream. Items, completion, errors and
 * timeouts therefore race by compare-and-set, and only the first to reach MAX_VALUE signals
 * downstream. timeoutTask holds the current timer subscriber and is replaced per item. upstream
 * and requested let requests made before onSubscribe be replayed.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TimeoutSubscriber extends AtomicLong implements FlowableSubscriber<Object>, Subscription, TimeoutHandler {
    private static final long serialVersionUID = 3764492702657003550L;
    public final SequentialDisposable timeoutTask;
    public final Subscriber downstream;
    public final Function itemTimeoutIndicator;
    public final AtomicReference<Subscription> upstream;
    public final AtomicLong requested;

    public TimeoutSubscriber(Subscriber subscriber, Function function) {
        this.downstream = subscriber;
        this.itemTimeoutIndicator = function;
        this.timeoutTask = new SequentialDisposable();
        this.upstream = new AtomicReference<>();
        this.requested = new AtomicLong();
    }

    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        this.timeoutTask.dispose();
    }

    public final void onComplete() {
        // getAndSet makes termination one-shot, so any later completion is ignored.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.timeoutTask.dispose();
            this.downstream.onComplete();
        }
    }

    public final void onError(Throwable th) {
        // Errors arriving after termination go to the global RxJavaPlugins handler instead of
        // downstream.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.timeoutTask.dispose();
            this.downstream.onError(th);
            return;
        }
        RxJavaPlugins.onError(th);
    }

    public final void onNext(Object obj) {
        long j = get();
        if (j != Long.MAX_VALUE) {
            long j2 = 1 + j;
            // The compare-and-set fails if a timeout or terminal event moved the index, and the
            // item is then dropped. For example, index 3 becomes 4, and the new timer is tagged
            // with 4.
            if (compareAndSet(j, j2)) {
                SequentialDisposable sequentialDisposable = this.timeoutTask;
                Disposable disposable = sequentialDisposable.get();
                if (disposable != null) {
                    // Disposes the previous item's timer before emitting, so that timer stops
                    // listening for its outdated index.
                    disposable.dispose();
                }
                Subscriber subscriber = this.downstream;
                subscriber.onNext(obj);
                Publisher publisher;
                try {
                    Object apply = this.itemTimeoutIndicator.apply(obj);
                    Objects.requireNonNull(apply, "The itemTimeoutIndicator returned a null Publisher.");
                    publisher = (Publisher) apply;
                } catch (Throwable th) {
                    // A failing or null selector cancels upstream, marks the stream terminated and
                    // reports the error downstream.
                    Exceptions.throwIfFatal(th);
                    ((Subscription) this.upstream.get()).cancel();
                    getAndSet(Long.MAX_VALUE);
                    subscriber.onError(th);
                    return;
                }
                TimeoutItemSubscriber timeoutItemSubscriber = new TimeoutItemSubscriber(j2, this);
                // replace returns false once timeoutTask is disposed, so no timer is started after
                // cancel.
                if (sequentialDisposable.replace(timeoutItemSubscriber)) {
                    publisher.subscribe(timeoutItemSubscriber);
                }
            }
        }
    }

    public final void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
    }

    @Override
    public final void onTimeout(long j) {
        // Only a timer tagged with the current index wins. An older index means a newer item
        // already arrived and this timeout is ignored.
        if (compareAndSet(j, Long.MAX_VALUE)) {
            SubscriptionHelper.cancel(this.upstream);
            this.downstream.onError(new TimeoutException());
        }
    }

    @Override
    public final void onTimeoutError(long j, Throwable th) {
        if (compareAndSet(j, Long.MAX_VALUE)) {
            SubscriptionHelper.cancel(this.upstream);
            this.downstream.onError(th);
            return;
        }
        RxJavaPlugins.onError(th);
    }

    public final void request(long j) {
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, j);
    }
}
