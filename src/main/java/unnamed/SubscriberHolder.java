/*
 * Subscriber that reports to a LoadEventListener. It requests without limit on subscribe, treats
 * the first item as completion by cancelling its own subscription, and forwards errors. The
 * AtomicReference it extends holds the Subscription, so dispose and isDisposed work through
 * SubscriptionHelper on that same slot.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class SubscriberHolder extends AtomicReference implements FlowableSubscriber, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    public final LoadEventListener parent;
    public final int prefetch;
    public final boolean refresh;

    public SubscriberHolder(LoadEventListener parent, boolean refresh, int prefetch) {
        this.parent = parent;
        this.refresh = refresh;
        this.prefetch = prefetch;
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        this.parent.onComplete(this.refresh, this);
    }

    @Override
    public final void onError(Throwable error) {
        this.parent.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        // cancel returns true only for the call that actually cancels, so items after the first do
        // not report completion again.
        if (SubscriptionHelper.cancel(this)) {
            this.parent.onComplete(this.refresh, this);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce refuses a second subscription; Long.MAX_VALUE requests items without bound.
        SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
    }
}
