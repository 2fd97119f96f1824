/*
 * Receives the terminal events of a completable source on behalf of a parent subscriber, and keeps
 * that source's Disposable in itself. An error cancels the parent's main subscription and then
 * emits the error downstream through HalfSerializer. Completion sets the parent's otherDone flag,
 * and completes downstream only if mainDone is already set.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observes the completable side and forwards its terminal events to the parent subscriber.
 */
public final class MergeCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver {

    private static final long serialVersionUID = -2935427570954647017L;

    public final MergeWithCompletableSubscriber parent;

    public MergeCompletableObserver(MergeWithCompletableSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeps only the first Disposable; a later one is disposed rather than replacing it.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        SubscriptionHelper.cancel(parent.mainSubscription);
        HalfSerializer.onError(parent.downstream, e, parent, parent.errors);
    }

    @Override
    public void onComplete() {
        parent.otherDone = true;
        if (parent.mainDone) {
            HalfSerializer.onComplete(parent.downstream, parent, parent.errors);
        }
    }
}
