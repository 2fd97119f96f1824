/*
 * Splits an upstream Flowable into windows: at the start of every skip-item period a new
 * UnicastProcessor opens, is emitted downstream and receives up to size items before it completes.
 * The AtomicInteger value counts references: one for this subscriber plus one per open window.
 * cancel and each window's termination callback (this Runnable) both call run, and upstream is
 * cancelled only when the count reaches zero. As a result, open windows keep receiving items after
 * downstream cancels. Requests for windows are translated into upstream item counts from size and
 * skip.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.processors.UnicastProcessor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class BufferWindowSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription, Runnable {
    private static final long serialVersionUID = -8792836352386833856L;

    public final int bufferSize;
    /**
     * Makes cancel release this subscriber's reference only once, even when it is called
     * repeatedly.
     */
    public final AtomicBoolean cancelled;
    /**
     * Length of one period in items; a window opens at the start of each period.
     */
    public final long skip;
    public final Subscriber downstream;
    /**
     * Maximum number of items in one window.
     */
    public final long size;
    public Subscription upstream;
    public UnicastProcessor window;
    /**
     * Position within the current period; 0 means the next item opens a window.
     */
    public long index;
    /**
     * Set by the first request, so that only the first request uses the count that trims the gap
     * after the last window.
     */
    public final AtomicBoolean firstRequest;

    public BufferWindowSubscriber(Subscriber subscriber, long size, long skip, int bufferSize) {
        // One reference for this subscriber; every open window adds another.
        super(1);
        this.downstream = subscriber;
        this.size = size;
        this.skip = skip;
        this.cancelled = new AtomicBoolean();
        this.firstRequest = new AtomicBoolean();
        this.bufferSize = bufferSize;
    }

    @Override // org.reactivestreams.Subscription
    public void cancel() {
        if (this.cancelled.compareAndSet(false, true)) {
            run();
        }
    }

    @Override // org.reactivestreams.Subscriber
    public void onComplete() {
        // The open window, if any, is terminated first, so its consumer sees the same end as
        // downstream.
        UnicastProcessor unicastProcessor = this.window;
        if (unicastProcessor != null) {
            this.window = null;
            unicastProcessor.onComplete();
        }
        this.downstream.onComplete();
    }

    @Override // org.reactivestreams.Subscriber
    public void onError(Throwable t) {
        UnicastProcessor unicastProcessor = this.window;
        if (unicastProcessor != null) {
            this.window = null;
            unicastProcessor.onError(t);
        }
        this.downstream.onError(t);
    }

    @Override // org.reactivestreams.Subscriber
    public void onNext(T t) {
        UnicastProcessor<T> create;
        long index = this.index;
        UnicastProcessor<T> unicastProcessor = this.window;
        if (index == 0) {
            // Counts the new window as a reference before it is handed out, so upstream stays
            // subscribed while the window is consumed.
            getAndIncrement();
            create = UnicastProcessor.create(this.bufferSize, this);
            this.window = create;
            this.downstream.onNext(create);
        } else {
            create = unicastProcessor;
        }
        long nextIndex = index + 1;
        // The window is null in the gap after it closed at size and before the period ends at
        // skip, so items in that gap are dropped.
        if (create != null) {
            create.onNext(t);
        }
        if (nextIndex == this.size) {
            this.window = null;
            create.onComplete();
        }
        // Example with size 2 and skip 3: items 0 and 1 go to window A, item 2 is dropped, index
        // resets to 0, and item 3 opens window B.
        if (nextIndex == this.skip) {
            this.index = 0L;
        } else {
            this.index = nextIndex;
        }
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // org.reactivestreams.Subscription
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            AtomicBoolean atomicBoolean = this.firstRequest;
            // The first request is identified by the compare-and-set; concurrent callers that lose
            // it take the steady-state path.
            if (atomicBoolean.get() || !atomicBoolean.compareAndSet(false, true)) {
                // Each later window needs a full period, so n windows cost skip*n items, capped on
                // overflow.
                this.upstream.request(BackpressureHelper.multiplyCap(this.skip, n));
            } else {
                // The first n windows need n full windows plus the n-1 gaps between them; with
                // size 2, skip 3 and n 2 this is 4+1=5 items.
                this.upstream.request(BackpressureHelper.addCap(BackpressureHelper.multiplyCap(this.size, n), BackpressureHelper.multiplyCap(this.skip - this.size, n - 1)));
            }
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        // Upstream is cancelled only after this subscriber and every open window have released
        // their references.
        if (decrementAndGet() == 0) {
            this.upstream.cancel();
        }
    }
}
