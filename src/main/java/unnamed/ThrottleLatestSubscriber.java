/*
 * Throttles a Flowable to at most one item per timeout window and keeps only the latest value.
 * onNext overwrites latestValue, and drain emits it when no window is open or the window's timer
 * has fired. After emitting, drain schedules run on the worker after timeout. The inherited int is
 * a work-in-progress counter: only the call that raises it from 0 runs the drain loop, and later
 * calls just bump it so the loop repeats. Overwritten or discarded values go to onDropped if one
 * is set. Upstream is asked for everything, while downstream demand is tracked by requested and
 * emitted.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ThrottleLatestSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription, Runnable {

    private static final long serialVersionUID = -8296689127439125014L;
    public Subscription upstream;
    public final Subscriber downstream;
    public final Consumer onDropped;
    /**
     * Written by run on the worker thread and read in drain. scheduled and emitted are touched
     * only inside the drain loop, which the counter keeps to one thread at a time.
     */
    public volatile boolean timerElapsed;
    public final boolean trailing;
    public final Scheduler.Worker worker;
    public Throwable error;
    public volatile boolean cancelled;
    public volatile boolean done;
    public long emitted;
    public final AtomicLong requested = new AtomicLong();
    public final AtomicReference latestValue = new AtomicReference();
    public final long timeout;
    public final TimeUnit unit;
    public boolean scheduled;

    public ThrottleLatestSubscriber(Subscriber downstream, long timeout, TimeUnit unit, Scheduler.Worker worker, boolean trailing, Consumer onDropped) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.unit = unit;
        this.worker = worker;
        this.trailing = trailing;
        this.onDropped = onDropped;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
        this.worker.dispose();
        // If no drain is running, the held value is cleaned up here. Otherwise the running loop
        // sees cancelled and cleans up when it exits. The increment also stops any later drain
        // from entering.
        if (getAndIncrement() == 0) {
            Consumer consumer = this.onDropped;
            AtomicReference latestValue = this.latestValue;
            if (consumer != null) {
                Object pending = latestValue.getAndSet(null);
                if (pending != null) {
                    try {
                        consumer.accept(pending);
                        return;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                return;
            }
            latestValue.lazySet(null);
        }
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            AtomicReference latestValue = this.latestValue;
            AtomicLong requested = this.requested;
            Subscriber downstream = this.downstream;
            int missed = 1;
            while (!this.cancelled) {
                boolean isDone = this.done;
                Throwable error = this.error;
                // Error path: a still-held value is dropped, and a failure in onDropped is merged
                // with the error through CompositeException.
                if (isDone && error != null) {
                    if (this.onDropped != null) {
                        Object pending = latestValue.getAndSet(null);
                        if (pending != null) {
                            try {
                                this.onDropped.accept(pending);
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                error = new CompositeException(error, e);
                            }
                        }
                    } else {
                        latestValue.lazySet(null);
                    }
                    downstream.onError(error);
                    this.worker.dispose();
                    return;
                }
                boolean empty = latestValue.get() == null;
                if (isDone) {
                    if (empty) {
                        downstream.onComplete();
                    } else {
                        Object pending = latestValue.getAndSet(null);
                        // Trailing mode delivers the last held value before completing, if demand
                        // allows. For example, emitted 3 with requested 3 gives a
                        // MissingBackpressureException instead.
                        if (this.trailing) {
                            long emittedCount = this.emitted;
                            if (emittedCount == requested.get()) {
                                signalMissingBackpressure(pending);
                            } else {
                                this.emitted = emittedCount + 1;
                                downstream.onNext(pending);
                                downstream.onComplete();
                            }
                        } else {
                            // Without trailing, the held value is discarded through onDropped. A
                            // failure there turns completion into onError.
                            if (this.onDropped != null) {
                                try {
                                    this.onDropped.accept(pending);
                                } catch (Throwable e) {
                                    Exceptions.throwIfFatal(e);
                                    downstream.onError(e);
                                    this.worker.dispose();
                                    return;
                                }
                            }
                            downstream.onComplete();
                        }
                    }
                    this.worker.dispose();
                    return;
                }
                // No value and the timer has fired: the window closes, so the next value is
                // emitted at once.
                if (empty) {
                    if (this.timerElapsed) {
                        this.scheduled = false;
                        this.timerElapsed = false;
                    }
                } else if (!this.scheduled || this.timerElapsed) {
                    Object pending = latestValue.getAndSet(null);
                    long emittedCount = this.emitted;
                    if (emittedCount != requested.get()) {
                        downstream.onNext(pending);
                        this.emitted = emittedCount + 1;
                        this.timerElapsed = false;
                        this.scheduled = true;
                        this.worker.schedule(this, this.timeout, this.unit);
                        // Loops again without reducing missed, so new signals are checked before
                        // leaving.
                        continue;
                    } else {
                        // With no outstanding demand, the stream ends: upstream is cancelled and
                        // the value goes into the MissingBackpressureException path.
                        this.upstream.cancel();
                        signalMissingBackpressure(pending);
                        this.worker.dispose();
                        return;
                    }
                }
                // Subtracts the signals already handled. A nonzero result means more arrived
                // during this pass, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            // Reached only after cancellation, where the held value is discarded.
            Consumer onDropped = this.onDropped;
            if (onDropped != null) {
                Object pending = latestValue.getAndSet(null);
                if (pending != null) {
                    try {
                        onDropped.accept(pending);
                        return;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                return;
            }
            latestValue.lazySet(null);
        }
    }

    public final void signalMissingBackpressure(Object value) {
        // Created before onDropped runs, so a failure there can be attached to it.
        RuntimeException missingBackpressure = MissingBackpressureException.createDefault();
        Consumer consumer = this.onDropped;
        if (consumer != null) {
            try {
                consumer.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                missingBackpressure = new CompositeException(missingBackpressure, e);
            }
        }
        this.downstream.onError(missingBackpressure);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable error) {
        this.error = error;
        this.done = true;
        drain();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object value) {
        // getAndSet returns the value being replaced. It is null when nothing was held since the
        // last emission.
        Object dropped = this.latestValue.getAndSet(value);
        Consumer consumer = this.onDropped;
        if (consumer != null && dropped != null) {
            try {
                consumer.accept(dropped);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // An onDropped failure stops upstream and records the error. The drain below then
                // terminates downstream with it.
                this.upstream.cancel();
                this.error = e;
                this.done = true;
            }
        }
        drain();
    }

    @Override // io.reactivex.rxjava3.core.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Requests without limit, because surplus values are dropped here rather than buffered
            // upstream.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // BackpressureHelper.add caps the total at Long.MAX_VALUE. Nothing is drained here, so
            // new demand takes effect on the next onNext, timer tick or terminal signal.
            BackpressureHelper.add(this.requested, n);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Marks the window as over. drain then emits a held value, or closes the window if none is
        // held.
        this.timerElapsed = true;
        drain();
    }
}
