/*
 * Debounces a Flowable. Each upstream item is wrapped in a DebounceEmitter scheduled on the worker
 * after the delay, and a newer item disposes the pending emitter first. Replaced items are handed
 * to the optional consumer. Completion flushes the pending item before completing, while an error
 * drops it. The AtomicLong base counts downstream requests, and upstream is asked for everything.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subscribers.SerializedSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscription;

public final class DebounceSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
    private static final long serialVersionUID = -9102637559663639004L;

    public final long delay;
    public final TimeUnit unit;
    public final Scheduler.Worker worker;
    public final SerializedSubscriber downstream;
    public final Consumer consumer;

    public Subscription upstream;

    public DebounceEmitter parent;

    /**
     * Incremented once per accepted item; the new count is passed to that item's DebounceEmitter.
     */
    public volatile long index;
    public boolean done;

    public DebounceSubscriber(SerializedSubscriber subscriber, long delay, TimeUnit unit, Scheduler.Worker worker, Consumer consumer) {
        this.downstream = subscriber;
        this.delay = delay;
        this.unit = unit;
        this.worker = worker;
        this.consumer = consumer;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(upstream, subscription)) {
            upstream = subscription;
            downstream.onSubscribe(this);
            // Upstream is requested without bound because replaced items are discarded rather than
            // buffered; downstream demand is tracked separately through request.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        long idx = index + 1;
        index = idx;

        // Disposing the previous emitter cancels its scheduled run, so a replaced item is not
        // delivered by its timer.
        DebounceEmitter old = parent;
        if (old != null) {
            DisposableHelper.dispose(old);
        }

        if (consumer != null) {
            if (old != null) {
                try {
                    // The replaced item's value goes to the consumer; if the consumer throws,
                    // upstream is cancelled, done is set and downstream gets the error.
                    consumer.accept(old.value);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.cancel();

                    done = true;
                    downstream.onError(ex);
                    worker.dispose();
                }
            }
        }

        DebounceEmitter de = new DebounceEmitter(value, idx, this);
        parent = de;

        // The scheduled task's Disposable is stored in the new emitter so that a later item or
        // terminal event can cancel it.
        DisposableHelper.replace(de, worker.schedule(de, delay, unit));
    }

    @Override
    public void onError(Throwable throwable) {
        if (done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;

        // On error the pending item is discarded, not emitted.
        DebounceEmitter de = parent;
        if (de != null) {
            DisposableHelper.dispose(de);
        }

        downstream.onError(throwable);
        worker.dispose();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;

        // The pending emitter's timer is cancelled and emit is called directly, so the last item
        // is handled before onComplete instead of after the delay.
        DebounceEmitter de = parent;
        if (de != null) {
            DisposableHelper.dispose(de);
        }

        if (de != null) {
            de.emit();
        }

        downstream.onComplete();
        worker.dispose();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this, n);
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
        worker.dispose();
    }
}
