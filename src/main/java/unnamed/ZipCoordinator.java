/*
 * Coordinates a reactive-streams zip across several inner subscribers. The class itself is the
 * work-in-progress counter. request adds demand and calls the subclass's drain, and cancel stops
 * every inner source.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class ZipCoordinator
        extends AtomicInteger
        implements Subscription {

    private static final long serialVersionUID = 3100232009247827843L;

    public final Subscriber downstream;

    /**
     * One inner subscriber per source, all created in the constructor with the same prefetch.
     */
    public final InnerSubscriber2[] subscribers;

    /**
     * BackpressureHelper.add caps the total at Long.MAX_VALUE rather than overflowing.
     */
    public final AtomicLong requested;

    /**
     * Starts at n, the number of sources. The lazy set is enough because the fields are only
     * published once construction is done.
     */
    public final AtomicInteger active;

    public final AtomicThrowable errors;

    public volatile boolean cancelled;

    public ZipCoordinator(Subscriber actual, int n, int prefetch) {
        this.downstream = actual;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.active = new AtomicInteger();
        InnerSubscriber2[] a = new InnerSubscriber2[n];
        for (int i = 0; i < n; i++) {
            a[i] = new InnerSubscriber2(this, prefetch);
        }
        this.subscribers = a;
        // With n of 0 the array is empty and the count starts at zero.
        this.active.lazySet(n);
    }

    @Override
    public final void request(long n) {
        // validate rejects non-positive amounts, so no demand is added and no drain runs for them.
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    public abstract void drain();

    @Override
    public final void cancel() {
        // Repeated cancel calls after the first do nothing.
        if (!cancelled) {
            cancelled = true;
            cancelAll();
            // A prior value of 0 means no pass holds the counter, so this thread clears the queues
            // itself. A nonzero value leaves the queues untouched here.
            if (getAndIncrement() == 0) {
                clearAll();
            }
        }
    }

    public final void cancelAll() {
        for (InnerSubscriber2 inner : subscribers) {
            // Cancels through the helper, which treats each inner subscriber as a holder of its
            // own upstream subscription.
            SubscriptionHelper.cancel(inner);
        }
    }

    public final void clearAll() {
        InnerSubscriber2[] s = subscribers;
        int n = s.length;
        for (int i = 0; i < n; i++) {
            // Drops each inner queue reference so buffered items can be collected after
            // cancellation.
            s[i].queue = null;
        }
    }

    public abstract void onInnerNext(InnerSubscriber2 inner, Object value);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
