/*
 * Splits an upstream stream into consecutive windows of size items, sending each window downstream
 * as a WindowHolder around a new UnicastProcessor. The inherited counter starts at 1 for the
 * downstream and gains one per opened window. Each processor gets this object as its termination
 * runnable, and cancel runs it only once, so upstream is cancelled only after the downstream has
 * cancelled and every open window has ended.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.UnicastProcessor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class WindowSubscriber2 extends AtomicInteger implements FlowableSubscriber, Subscription, Runnable {
    private static final long serialVersionUID = -2365647875069161133L;

    public final Subscriber downstream;
    public final long size;
    public final AtomicBoolean once;
    public final int bufferSize;
    public long index;
    public Subscription upstream;
    public UnicastProcessor window;

    public WindowSubscriber2(Subscriber subscriber, long j, int i) {
        super(1);
        this.downstream = subscriber;
        this.size = j;
        this.once = new AtomicBoolean();
        this.bufferSize = i;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        if (this.once.compareAndSet(false, true)) {
            run();
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        Subscriber processor = this.window;
        if (processor != null) {
            this.window = null;
            processor.onComplete();
        }
        this.downstream.onComplete();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        Subscriber processor = this.window;
        if (processor != null) {
            this.window = null;
            processor.onError(th);
        }
        this.downstream.onError(th);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        long j = this.index;
        UnicastProcessor unicastProcessor = this.window;
        WindowHolder windowHolder = null;
        // An index of 0 marks a window boundary. The counter is raised before the processor
        // exists, so that window's later termination run has a matching count. With size 3, items
        // a, b and c fill one window that completes on c, and d opens the next.
        if (j == 0) {
            getAndIncrement();
            unicastProcessor = UnicastProcessor.create(this.bufferSize, this);
            this.window = unicastProcessor;
            WindowHolder windowHolder2 = new WindowHolder(unicastProcessor);
            this.downstream.onNext(windowHolder2);
            windowHolder = windowHolder2;
        }
        long j2 = j + 1L;
        unicastProcessor.onNext(obj);
        if (j2 == this.size) {
            this.index = 0L;
            this.window = null;
            unicastProcessor.onComplete();
        } else {
            this.index = j2;
        }
        // If tryAbandon on the holder just created returns true, its processor is completed at
        // once.
        if (windowHolder != null && windowHolder.tryAbandon()) {
            FlowableProcessor processor = (FlowableProcessor) windowHolder.processor;
            processor.onComplete();
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        // upstream is stored before the downstream gets this subscription, because the downstream
        // may call request at once and request reads upstream.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // Each requested window needs size items, capped at Long.MAX_VALUE, so requesting 2
            // windows of 3 asks upstream for 6.
            long jMultiplyCap = BackpressureHelper.multiplyCap(this.size, j);
            this.upstream.request(jMultiplyCap);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (decrementAndGet() == 0) {
            this.upstream.cancel();
        }
    }
}
