/*
 * Counts the items an upstream Flowable emits and, on completion, delivers that count as a single
 * value through DeferredScalarSubscription. Errors go straight downstream, and cancelling cancels
 * both this subscription and upstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class CountingSubscriber extends DeferredScalarSubscription implements FlowableSubscriber {
    private static final long serialVersionUID = 4973004223787171406L;
    public Subscription upstream;
    public long count;

    public CountingSubscriber(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void cancel() {
        super.cancel();
        upstream.cancel();
    }

    @Override
    public final void onComplete() {
        // complete emits the count once, either now or later when downstream requests it.
        complete(count);
    }

    @Override
    public final void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object object) {
        count++;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate rejects a second subscription, so upstream is assigned only once.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            downstream.onSubscribe(this);
            // Unbounded demand is requested because every item must be seen to count it.
            subscription.request(Long.MAX_VALUE);
        }
    }

}
