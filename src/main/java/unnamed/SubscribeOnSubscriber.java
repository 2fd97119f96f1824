/*
 * Subscribes a Publisher on a Scheduler worker and relays its signals to the downstream
 * Subscriber. run executes on the worker, records that thread in this AtomicReference and
 * subscribes the source. Requests made before the upstream Subscription arrives accumulate in
 * requested and are forwarded from onSubscribe. Later requests go straight upstream, or through
 * the worker when required. Terminal signals and cancel dispose the worker.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SubscribeOnSubscriber<T> extends AtomicReference<Thread> implements FlowableSubscriber<T>, Subscription, Runnable {
    private static final long serialVersionUID = 8094547886072529208L;
    public final Subscriber<? super T> downstream;
    public final boolean requestOnWorker;
    public Publisher<T> source;
    public final Scheduler.Worker worker;
    public final AtomicReference<Subscription> upstream = new AtomicReference<>();
    public final AtomicLong requested = new AtomicLong();

    public SubscribeOnSubscriber(Subscriber<? super T> subscriber, Scheduler.Worker worker, Publisher<T> publisher, boolean z) {
        this.downstream = subscriber;
        this.worker = worker;
        this.source = publisher;
        // Stores the inverse of the last argument. With z true, requests made on any thread other
        // than the worker thread are rescheduled onto the worker.
        this.requestOnWorker = !z;
    }

    public final void requestUpstream(long j, Subscription subscription) {
        if (!this.requestOnWorker && Thread.currentThread() != get()) {
            this.worker.schedule(new SubscriptionRequestTask(subscription, j, 0));
        } else {
            subscription.request(j);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        this.worker.dispose();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        this.downstream.onComplete();
        this.worker.dispose();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        this.downstream.onError(th);
        this.worker.dispose();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.setOnce(this.upstream, subscription)) {
            // getAndSet(0) lets exactly one of onSubscribe and request forward the pending total.
            // For example, request(5) and request(3) before subscription leave 8, which is
            // requested once.
            long andSet = this.requested.getAndSet(0L);
            if (andSet != 0) {
                requestUpstream(andSet, subscription);
            }
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long j) {
        // Non-positive amounts fail validate and are not forwarded.
        if (SubscriptionHelper.validate(j)) {
            AtomicReference<Subscription> atomicReference = this.upstream;
            Subscription subscription = atomicReference.get();
            if (subscription != null) {
                requestUpstream(j, subscription);
                return;
            }
            // BackpressureHelper.add caps the sum at Long.MAX_VALUE. The second read catches an
            // upstream set after the first check, whose drain in onSubscribe may have run before
            // the add.
            BackpressureHelper.add(this.requested, j);
            Subscription subscription2 = atomicReference.get();
            if (subscription2 != null) {
                long andSet = this.requested.getAndSet(0L);
                if (andSet != 0) {
                    requestUpstream(andSet, subscription2);
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread is stored before subscribing, so requestUpstream calls made during subscribe
        // recognize the worker thread. Clearing source drops this object's reference to the
        // Publisher.
        lazySet(Thread.currentThread());
        Publisher<T> publisher = this.source;
        this.source = null;
        publisher.subscribe(this);
    }
}
