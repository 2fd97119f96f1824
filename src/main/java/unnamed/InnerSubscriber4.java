/*
 * An RxJava 2 inner subscriber that stores its upstream Subscription in itself, as an
 * AtomicReference, and passes every signal to the parent LoadEventListener. onNext becomes
 * onSuccess with the delayErrors flag, onError is forwarded unchanged, and onComplete becomes
 * onProgress with this subscriber. Disposing cancels the upstream through the same reference.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class InnerSubscriber4<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    public final boolean delayErrors;
    public final LoadEventListener parent;

    public InnerSubscriber4(LoadEventListener loadEventListener, boolean delayErrors) {
        this.parent = loadEventListener;
        this.delayErrors = delayErrors;
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        // cancel swaps in the CANCELLED sentinel and cancels any stored subscription. A
        // subscription that arrives afterwards is cancelled as well.
        SubscriptionHelper.cancel(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        // The reference equals CANCELLED only after dispose has run.
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override // org.reactivestreams.Subscriber
    public void onSubscribe(Subscription subscription) {
        // setOnce stores the first subscription only and requests unbounded demand on it. A second
        // subscription is cancelled rather than stored.
        SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
    }

    @Override // org.reactivestreams.Subscriber
    public void onNext(T t) {
        this.parent.onSuccess(t, this.delayErrors);
    }

    @Override // org.reactivestreams.Subscriber
    public void onError(Throwable th) {
        this.parent.onError(th);
    }

    @Override // org.reactivestreams.Subscriber
    public void onComplete() {
        // The parent receives the subscriber that completed.
        this.parent.onProgress(this);
    }
}
