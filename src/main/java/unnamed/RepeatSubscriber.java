/*
 * Subscribes to a source at most twice. If the first run completes without emitting any item, the
 * same source is subscribed again, and only the second completion reaches downstream. Items and
 * errors are forwarded as they arrive, and the arbiter takes each new upstream subscription in
 * turn.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class RepeatSubscriber implements FlowableSubscriber {
    public final Subscriber downstream;
    public final Publisher source;
    public final SubscriptionArbiter arbiter;
    public boolean firstPass;

    public RepeatSubscriber(Publisher source, Subscriber downstream) {
        this.downstream = downstream;
        this.source = source;
        this.firstPass = true;
        this.arbiter = new SubscriptionArbiter(false);
    }

    @Override
    public final void onComplete() {
        if (this.firstPass) {
            this.firstPass = false;
            // firstPass is now false, so if the second run is also empty, its completion goes
            // downstream instead of looping.
            this.source.subscribe(this);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object t) {
        if (this.firstPass) {
            this.firstPass = false;
        }
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        this.arbiter.setSubscription(s);
    }
}
