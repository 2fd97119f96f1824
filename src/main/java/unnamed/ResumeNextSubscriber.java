/*
 * Relays a Flowable and, on its first error, switches to a fallback Publisher obtained from
 * nextFunction. It resubscribes itself to the fallback, so the fallback's items flow to the same
 * downstream. SubscriptionArbiter holds the current upstream and the outstanding request.
 * emittedCount records the items delivered before the switch, so that demand already used is
 * deducted before the fallback subscribes. switched marks that the fallback is in use, and done
 * that completion has been seen.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ResumeNextSubscriber extends SubscriptionArbiter implements FlowableSubscriber {
    private static final long serialVersionUID = 4063763155303814625L;
    public boolean switched;
    public boolean done;
    public long emittedCount;
    public final Subscriber downstream;
    public final Function nextFunction;

    public ResumeNextSubscriber(Subscriber subscriber, Function function) {
        super(false);
        this.downstream = subscriber;
        this.nextFunction = function;
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.switched = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        boolean alreadySwitched = this.switched;
        Subscriber subscriber = this.downstream;
        // A later error comes from the fallback and goes straight downstream; after completion it
        // goes to RxJavaPlugins, because the downstream has already finished.
        if (alreadySwitched) {
            if (this.done) {
                RxJavaPlugins.onError(error);
                return;
            } else {
                subscriber.onError(error);
                return;
            }
        }
        this.switched = true;
        Publisher publisher;
        try {
            Object apply = this.nextFunction.apply(error);
            Objects.requireNonNull(apply, "The nextSupplier returned a null Publisher");
            publisher = (Publisher) apply;
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            subscriber.onError(new CompositeException(error, inner));
            return;
        }
        long count = this.emittedCount;
        // Example: with 10 requested and 3 delivered before the error, produced(3) leaves 7 for
        // the fallback.
        if (count != 0) {
            produced(count);
        }
        publisher.subscribe(this);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // Only items from the first source are counted, because fallback items need no deduction.
        if (!this.switched) {
            this.emittedCount++;
        }
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        setSubscription(subscription);
    }
}
