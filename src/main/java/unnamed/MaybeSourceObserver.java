/*
 * Takes the single optional result of the Maybe side of a merge and feeds it to the parent
 * subscriber, whose own atomic counter serves as a work-in-progress guard: whoever raises it from
 * 0 runs drain, and others leave their work for that drain. otherState marks the Maybe side as
 * holding an undelivered value (1) or finished (2).
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSourceObserver extends AtomicReference implements MaybeObserver {
    private static final long serialVersionUID = -2935427570954647017L;
    public final MergeWithMaybeSubscriber parent;

    public MaybeSourceObserver(MergeWithMaybeSubscriber parent) {
        this.parent = parent;
    }

    @Override  // io.reactivex.rxjava3.core.MaybeObserver
    public final void onComplete() {
        this.parent.otherState = 2;
        if(this.parent.getAndIncrement() == 0) {
            this.parent.drain();
        }
    }

    @Override  // io.reactivex.rxjava3.core.MaybeObserver
    public final void onError(Throwable throwable) {
        // Only the first error is kept, and it also cancels the main upstream so that drain can
        // terminate.
        if(this.parent.errors.tryAddThrowableOrReport(throwable)) {
            SubscriptionHelper.cancel(this.parent.upstream);
            if(this.parent.getAndIncrement() == 0) {
                this.parent.drain();
            }
        }
    }

    @Override  // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override  // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSuccess(Object value) {
        MergeWithMaybeSubscriber subscriber = this.parent;
        // When no drain is running and demand is used up (requested 3, emitted 3, for example),
        // the value is parked; if there is spare demand, it goes straight downstream. If the
        // counter does not return to 0, another signal came in meanwhile, and drain runs.
        if(subscriber.compareAndSet(0, 1)) {
            long emitted = subscriber.emitted;
            if(subscriber.requested.get() == emitted) {
                subscriber.singleItem = value;
                subscriber.otherState = 1;
                if(subscriber.decrementAndGet() == 0) {
                    return;
                }
            }
            else {
                subscriber.emitted = emitted + 1L;
                subscriber.downstream.onNext(value);
                subscriber.otherState = 2;
            }
        }
        else {
            subscriber.singleItem = value;
            subscriber.otherState = 1;
            if(subscriber.getAndIncrement() != 0) {
                return;
            }
        }
        subscriber.drain();
    }
}
