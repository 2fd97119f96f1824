/*
 * Bridges a Maybe source to a Reactive Streams subscriber. A success value goes through
 * DeferredScalarSubscription.complete, so it is delivered when requested, while completion and
 * errors go straight downstream. Cancelling cancels the subscription and disposes the upstream
 * Maybe.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

public final class MaybeToSubscriptionObserver<T> extends DeferredScalarSubscription<T> implements MaybeObserver<T> {
    private static final long serialVersionUID = 7603343402964826922L;
    public Disposable upstream;

    public final void onComplete() {
        downstream.onComplete();
    }

    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    public final void onSuccess(T value) {
        complete(value);
    }

    public final void onSubscribe(Disposable d) {
        // validate fails when upstream is already set, so a second Disposable is not stored and
        // downstream gets onSubscribe only once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }
    public MaybeToSubscriptionObserver(Subscriber<? super T> downstream) { super(downstream); }

    @Override // io.reactivex.internal.subscriptions.DeferredScalarSubscription, org.reactivestreams.Subscription
    public final void cancel() {
        super.cancel();
        // Relies on onSubscribe having run first, because upstream is assigned only there.
        upstream.dispose();
    }
}
