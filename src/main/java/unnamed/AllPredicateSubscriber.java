/*
 * Tests every item of a Flowable against a predicate and emits a single Boolean. It emits FALSE as
 * soon as one item fails and TRUE when the source completes without a failure. All callbacks share
 * the done flag, so only one terminal signal reaches downstream. A failing item or a throwing
 * predicate cancels upstream before the subscriber terminates.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class AllPredicateSubscriber extends DeferredScalarSubscription implements FlowableSubscriber {
    private static final long serialVersionUID = -3521127104134758517L;
    public final Predicate predicate;
    public Subscription upstream;
    public boolean done;

    public AllPredicateSubscriber(Subscriber subscriber, Predicate predicate) {
        super(subscriber);
        this.predicate = predicate;
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            complete(Boolean.TRUE);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A second terminal event after done is sent to the global RxJava error handler instead of
        // downstream.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object item) {
        if (!this.done) {
            boolean matches;
            try {
                matches = this.predicate.test(item);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
                return;
            }
            // The first non-matching item decides the result, so the rest of the stream is
            // cancelled; setting done stops a later onComplete from also emitting TRUE.
            if (!matches) {
                this.done = true;
                this.upstream.cancel();
                complete(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Requests an unbounded number of items because the result depends on seeing every
            // element until one fails.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
