/*
 * Maps each upstream item to a Publisher and subscribes to these one at a time, relaying their
 * values downstream through emit. Upstream items wait in the queue, and drain takes the next one
 * only while no inner source is active. With delayErrors false, the first error cancels upstream
 * and is delivered at once. With delayErrors true, errors are collected and delivered only after
 * upstream is done and the queue is empty.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.Objects;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class DelayErrorFlatMapSubscriber extends FlatMapBase {
    private static final long serialVersionUID = -2945777694260521066L;
    public final Subscriber downstream;
    public final boolean delayErrors;

    public DelayErrorFlatMapSubscriber(int i, Function function, Subscriber subscriber, boolean delayErrors) {
        super(function, i);
        this.downstream = subscriber;
        this.delayErrors = delayErrors;
    }

    @Override // unnamed.FlatMapBase
    public final void onError2(Throwable error) {
        // Inner-source error: without delayErrors, upstream is cancelled and done is set so the
        // next drain pass delivers the error; in both cases active is cleared so drain can move
        // on.
        if (this.errors.tryAddThrowableOrReport(error)) {
            if (!this.delayErrors) {
                this.upstream.cancel();
                this.done = true;
            }
            this.active = false;
            drain();
        }
    }

    @Override // unnamed.FlatMapBase
    public final void emit(Object value) {
        this.downstream.onNext(value);
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        // Repeated calls do nothing; the first call cancels both subscriptions and terminates the
        // error holder, so a collected error is reported rather than sent downstream.
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        this.inner.cancel();
        this.upstream.cancel();
        this.errors.tryTerminateAndReport();
    }

    @Override // unnamed.FlatMapBase
    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just raise
        // the count, and the loop repeats until decrementAndGet reaches 0, so a signal arriving
        // mid-loop is not lost.
        if (getAndIncrement() != 0) {
            return;
        }
        while (!this.cancelled) {
            if (!this.active) {
                boolean isDone = this.done;
                // Without delayErrors, a collected error ends the stream even if items are still
                // queued.
                if (isDone && !this.delayErrors) {
                    Throwable error = (Throwable) this.errors.get();
                    if (error != null) {
                        this.errors.tryTerminateConsumer(this.downstream);
                        return;
                    }
                }
                Object item;
                try {
                    item = this.queue.poll();
                } catch (Throwable pollError) {
                    Exceptions.throwIfFatal(pollError);
                    this.upstream.cancel();
                    this.errors.tryAddThrowableOrReport(pollError);
                    this.errors.tryTerminateConsumer(this.downstream);
                    return;
                }
                boolean empty = item == null;
                // Completion, or a delayed error, is delivered only once upstream is done and the
                // queue is empty; tryTerminateConsumer picks onError or onComplete by whether an
                // error was collected.
                if (isDone && empty) {
                    this.errors.tryTerminateConsumer(this.downstream);
                    return;
                }
                if (!empty) {
                    Publisher publisher;
                    try {
                        Object mapped = this.mapper.apply(item);
                        Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
                        publisher = (Publisher) mapped;
                    } catch (Throwable mapError) {
                        Exceptions.throwIfFatal(mapError);
                        this.upstream.cancel();
                        this.errors.tryAddThrowableOrReport(mapError);
                        this.errors.tryTerminateConsumer(this.downstream);
                        return;
                    }
                    // Upstream is replenished in batches: with limit 3 the count goes 1, 2, then
                    // resets to 0 and 3 more items are requested.
                    if (this.sourceMode != 1) {
                        int consumedCount = this.consumed + 1;
                        if (consumedCount == this.limit) {
                            this.consumed = 0;
                            this.upstream.request(consumedCount);
                        } else {
                            this.consumed = consumedCount;
                        }
                    }
                    // A Supplier publisher is read directly instead of subscribed to; a null
                    // value, or a failed read when errors are delayed, moves on to the next queued
                    // item.
                    if (publisher instanceof Supplier) {
                        Object value;
                        try {
                            value = ((Supplier) publisher).get();
                        } catch (Throwable supplierError) {
                            Exceptions.throwIfFatal(supplierError);
                            this.errors.tryAddThrowableOrReport(supplierError);
                            if (!this.delayErrors) {
                                this.upstream.cancel();
                                this.errors.tryTerminateConsumer(this.downstream);
                                return;
                            }
                            value = null;
                        }
                        if (value == null) {
                            continue;
                        }
                        // With unbounded inner demand the value goes straight downstream;
                        // otherwise it is wrapped so that it is emitted only against downstream
                        // requests.
                        if (this.inner.isUnbounded()) {
                            this.downstream.onNext(value);
                            continue;
                        }
                        this.active = true;
                        ScalarInnerSubscription scalarInnerSubscription = new ScalarInnerSubscription(value, this.inner);
                        this.inner.setSubscription(scalarInnerSubscription);
                    } else {
                        this.active = true;
                        publisher.subscribe(this.inner);
                    }
                }
            }
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }

    @Override // unnamed.FlatMapBase
    public final void onStart() {
        this.downstream.onSubscribe(this);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable error) {
        // Upstream error: marking done lets drain end the stream at its error check or at the
        // empty queue.
        if (this.errors.tryAddThrowableOrReport(error)) {
            this.done = true;
            drain();
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        this.inner.request(n);
    }
}
