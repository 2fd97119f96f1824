/*
 * Subscriber that relays upstream items to a downstream Subscriber under downstream demand,
 * buffers the excess in a queue and refills upstream in batches. The AtomicInteger value is a work
 * counter: whoever raises it from 0 runs drain(), and later signals only increment it so the
 * running drain loops again. onNext, onError, onComplete and request lead into drain, the only
 * place terminal signals reach downstream. Collected errors are checked before each queued item.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableObserveOnSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    private static final long serialVersionUID = -4592979584110982903L;
    /**
     * Created lazily in onNext the first time an item cannot be delivered at once; drain sets it
     * to null when it terminates or sees cancellation.
     */
    public volatile SpscArrayQueue queue;

    /**
     * With fusionMode 1, holds one value that drain delivers before any queued item.
     */
    public Object current;
    public volatile boolean cancelled;
    public volatile boolean done;
    /**
     * Completion is sent only in mode 2; drain switches from 1 to 2 after handing over current.
     */
    public volatile int fusionMode;
    public long emitted;
    public int consumed;
    public final Subscriber downstream;

    public final AtomicReference upstream;
    public final ObserveOnInnerSubscriber innerSubscriber;
    public final AtomicThrowable errors;
    public final AtomicLong requested ;
    public final int prefetch;
    public final int limit;

    public FlowableObserveOnSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
        this.upstream = new AtomicReference();
        this.innerSubscriber = new ObserveOnInnerSubscriber(this);
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.prefetch = Flowable.bufferSize();
        // Replenishment threshold of three quarters of prefetch: with the default buffer size of
        // 128 it is 128 - 32 = 96, so after 96 items pass, 96 more are requested.
        this.limit = this.prefetch - (this.prefetch >> 2);
    }

    public final void drain() {
        Subscriber subscriber = this.downstream;
        long j = this.emitted;
        int i = this.consumed;
        int i2 = this.limit;
        // Missed-work count that this pass must subtract from the counter before it may exit.
        int i3 = 1;
        while (true) {
            long j2 = this.requested.get();
            while (j != j2) {
                if (this.cancelled) {
                    this.queue = null;
                    this.current = null;
                    return;
                } else if (this.errors.get() != null) {
                    this.queue = null;
                    this.current = null;
                    subscriber.onError(this.errors.terminate());
                    return;
                } else {
                    int i4 = this.fusionMode;
                    if (i4 == 1) {
                        Object obj = this.current;
                        this.current = null;
                        this.fusionMode = 2;
                        subscriber.onNext(obj);
                        j++;
                    } else {
                        boolean z = this.done;
                        SimplePlainQueue simplePlainQueue = this.queue;
                        Object simplePlainQueue2 = simplePlainQueue != null ? simplePlainQueue.poll() : null;
                        boolean z2 = simplePlainQueue2 == null;
                        if (z && z2 && i4 == 2) {
                            this.queue = null;
                            subscriber.onComplete();
                            return;
                        } else if (z2) {
                            break;
                        } else {
                            subscriber.onNext(simplePlainQueue2);
                            j++;
                            i++;
                            // Only queue items count toward the batch; the value from current does
                            // not.
                            if (i == i2) {
                                ((Subscription) this.upstream.get()).request((long) i2);
                                i = 0;
                            }
                        }
                    }
                }
            }
            // With no demand left, termination is still checked, so an error or completion reaches
            // downstream without a request.
            if (j == j2) {
                if (this.cancelled) {
                    this.queue = null;
                    this.current = null;
                    return;
                } else if (this.errors.get() != null) {
                    this.queue = null;
                    this.current = null;
                    subscriber.onError(this.errors.terminate());
                    return;
                } else {
                    boolean z3 = this.done;
                    SimpleQueue simpleQueue = this.queue;
                    boolean z4 = simpleQueue == null || simpleQueue.isEmpty();
                    if (z3 && z4 && this.fusionMode == 2) {
                        this.queue = null;
                        subscriber.onComplete();
                        return;
                    }
                }
            }
            // Counters are written back before the work counter is released, so the next owner,
            // including the direct path in onNext, resumes from them.
            this.emitted = j;
            this.consumed = i;
            i3 = addAndGet(-i3);
            if (i3 == 0) {
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        SubscriptionHelper.cancel(this.upstream);
        DisposableHelper.dispose(this.innerSubscriber);
        // If no drain is running, the buffers are cleared here; otherwise the running drain sees
        // cancelled and clears them.
        if (getAndIncrement() == 0) {
            this.queue = null;
            this.current = null;
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        if (getAndIncrement() == 0) {
            drain();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // addThrowable fails once errors has been terminated, and such an error goes to
        // RxJavaPlugins.onError instead.
        if (this.errors.addThrowable(th)) {
            DisposableHelper.dispose(this.innerSubscriber);
            if (getAndIncrement() == 0) {
                drain();
            }
            return;
        }
        RxJavaPlugins.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        SpscArrayQueue spscArrayQueue;
        // Moving the counter from 0 to 1 makes this call the drain owner, so it may call
        // downstream directly.
        if (compareAndSet(0, 1)) {
            long j = this.emitted;
            if (this.requested.get() != j) {
                SpscArrayQueue spscArrayQueue2 = this.queue;
                // The item is passed straight through only when nothing is queued; otherwise it
                // joins the queue to keep the order.
                if (spscArrayQueue2 == null || spscArrayQueue2.isEmpty()) {
                    this.emitted = j + 1;
                    this.downstream.onNext(obj);
                    int i = this.consumed + 1;
                    if (i == this.limit) {
                        this.consumed = 0;
                        ((Subscription) this.upstream.get()).request((long) i);
                    } else {
                        this.consumed = i;
                    }
                } else {
                    spscArrayQueue2.offer(obj);
                }
            } else {
                spscArrayQueue = this.queue;
                if (spscArrayQueue == null) {
                    spscArrayQueue = new SpscArrayQueue(Flowable.bufferSize());
                    this.queue = spscArrayQueue;
                }
                spscArrayQueue.offer(obj);
            }
            // A non-zero result means other signals arrived while emitting, so drain handles them.
            if (decrementAndGet() == 0) {
                return;
            }
        } else {
            spscArrayQueue = this.queue;
            if (spscArrayQueue == null) {
                spscArrayQueue = new SpscArrayQueue(Flowable.bufferSize());
                this.queue = spscArrayQueue;
            }
            spscArrayQueue.offer(obj);
            // Another thread owns the counter; this call drains only if that owner had already
            // brought it back to 0.
            if (getAndIncrement() != 0) {
                return;
            }
        }
        drain();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Stores the upstream once and asks it for prefetch items up front.
        SubscriptionHelper.setOnce(this.upstream, subscription, (long) this.prefetch);
    }

    @Override
    public final void request(long j) {
        // Demand is added with a cap at Long.MAX_VALUE rather than overflowing.
        BackpressureHelper.add(this.requested, j);
        if (getAndIncrement() == 0) {
            drain();
        }
    }
}
