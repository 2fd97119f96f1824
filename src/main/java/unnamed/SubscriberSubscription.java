/*
 * Links one Reactive Streams subscriber to a shared SubscriptionParent. The AtomicLong value holds
 * the outstanding request count, and Long.MIN_VALUE means cancelled. Requests add to the count and
 * cancel removes this subscription; both then ask the parent to drain.
 */
package unnamed;

import io.reactivex.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SubscriberSubscription extends AtomicLong implements Subscription {
    private static final long serialVersionUID = 2845000326761540265L;
    public final Subscriber downstream;
    public final SubscriptionParent parent;
    public long requested;

    public SubscriberSubscription(Subscriber downstream, SubscriptionParent parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    public final boolean isCancelled() {
        return get() == Long.MIN_VALUE;
    }

    @Override
    public final void cancel() {
        // getAndSet makes cancel idempotent: only the first call removes the subscription and
        // drains.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            SubscriptionParent subscriptionParent = this.parent;
            subscriptionParent.remove(this);
            subscriptionParent.drain();
        }
    }

    @Override
    public final void request(long j) {
        BackpressureHelper.addCancel(this, j);
        this.parent.drain();
    }
}
