/*
 * Relays a main Flowable to a downstream Subscriber, while a second source watched by
 * OtherSubscriberObserver must also finish before completion is sent. Items, errors and completion
 * go through HalfSerializer, with this AtomicInteger as the serialization counter and errors as
 * the shared error holder. This keeps a signal from the other side from overlapping a main-side
 * one. Requests made before the upstream Subscription arrives are kept in requested and applied
 * once it is set.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class MergeWithSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    private static final long serialVersionUID = -4592979584110982903L;
    public final OtherSubscriberObserver otherObserver;
    public final AtomicReference upstream;
    public final AtomicThrowable errors;
    public final AtomicLong requested;
    public volatile boolean mainDone;
    public final Subscriber downstream;
    public volatile boolean otherDone;

    public MergeWithSubscriber(Subscriber actual) {
        this.downstream = actual;
        this.upstream = new AtomicReference();
        this.otherObserver = new OtherSubscriberObserver(this);
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
    }

    @Override
    public void onNext(Object t) {
        HalfSerializer.onNext(this.downstream, t, this, this.errors);
    }

    @Override
    public void onError(Throwable ex) {
        DisposableHelper.dispose(this.otherObserver);
        HalfSerializer.onError(this.downstream, ex, this, this.errors);
    }

    @Override
    public void onComplete() {
        this.mainDone = true;
        // Completes downstream only if otherDone is already set; otherwise this call just records
        // mainDone.
        if (this.otherDone) HalfSerializer.onComplete(this.downstream, this, this.errors);
    }

    @Override
    public void request(long n) {
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        DisposableHelper.dispose(this.otherObserver);
        // Terminates the shared error holder so no later error reaches downstream, and reports any
        // error it held to the global handler.
        this.errors.tryTerminateAndReport();
    }
}
