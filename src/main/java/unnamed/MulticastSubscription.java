/*
 * Tracks one subscriber's outstanding demand on a MulticastProcessor, keeping the requested count
 * in the AtomicLong itself; emitted is a separate plain counter. A request adds to the count and
 * then calls processor.e(). Cancelling marks the state with Long.MIN_VALUE and calls
 * processor.f(this), but only if the state was not already marked.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.processors.MulticastProcessor;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class MulticastSubscription extends AtomicLong implements Subscription {
    private static final long serialVersionUID = -363282618957264509L;
    public long emitted;
    public final Subscriber subscriber;
    public final MulticastProcessor processor;

    public MulticastSubscription(Subscriber subscriber, MulticastProcessor multicastProcessor) {
        this.subscriber = subscriber;
        this.processor = multicastProcessor;
    }

    @Override
    public final void cancel() {
        // Long.MIN_VALUE marks a cancelled subscription
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            this.processor.f(this);
        }
    }

    @Override
    public final void request(long n) {
        long next;
        // A non-positive n fails validation and leaves the demand unchanged.
        if (SubscriptionHelper.validate(n)) {
            long current;
            do {
                current = get();
                if (current == Long.MIN_VALUE) {
                    return;
                }
                // Unbounded demand needs no update, so this path also skips the processor.e()
                // call.
                if (current == Long.MAX_VALUE) {
                    return;
                }
                next = current + n;
                // saturate on overflow
                if (next < 0) {
                    next = Long.MAX_VALUE;
                }
            } while (!compareAndSet(current, next));
            this.processor.e();
        }
    }
}
