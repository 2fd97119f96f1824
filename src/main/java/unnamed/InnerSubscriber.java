/*
 * Subscribes to a secondary Flowable whose first signal of any kind ends the MergeWithSubscriber2
 * parent. An item, a completion or an error each cancel the parent's upstream and then finish its
 * downstream through HalfSerializer. HalfSerializer uses the parent as its counter and uses the
 * shared errors holder, which keeps this terminal event serialized with the parent's own signals.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class InnerSubscriber extends AtomicReference implements FlowableSubscriber {
    private static final long serialVersionUID = -3592821756711087922L;
    public final MergeWithSubscriber2 parent;

    public InnerSubscriber(MergeWithSubscriber2 mergeWithSubscriber2) {
        this.parent = mergeWithSubscriber2;
    }

    @Override
    public final void onComplete() {
        MergeWithSubscriber2 mergeWithSubscriber2 = this.parent;
        SubscriptionHelper.cancel(mergeWithSubscriber2.upstream);
        HalfSerializer.onComplete(mergeWithSubscriber2.downstream, mergeWithSubscriber2, mergeWithSubscriber2.errors);
    }

    @Override
    public final void onError(Throwable error) {
        MergeWithSubscriber2 mergeWithSubscriber2 = this.parent;
        SubscriptionHelper.cancel(mergeWithSubscriber2.upstream);
        HalfSerializer.onError(mergeWithSubscriber2.downstream, error, mergeWithSubscriber2, mergeWithSubscriber2.errors);
    }

    @Override
    public final void onNext(Object item) {
        // Drops this subscription first so that no later item re-enters, and the first item counts
        // as completion.
        SubscriptionHelper.cancel(this);
        onComplete();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce refuses a second subscription and requests Long.MAX_VALUE, which means unbounded
        // demand.
        SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
    }
}
