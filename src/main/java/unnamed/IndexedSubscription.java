/*
 * Lets one downstream rail request and cancel against a parent subscriber that feeds several rails
 * from one upstream. The parent type is chosen by kind, and its AtomicLongArray is shared by all
 * rails. Index base holds this rail's requested amount, index base+slot holds its cancelled flag,
 * and index slot+slot holds a counter that each first cancel decrements. request adds to the
 * amount and may start the parent's drain. cancel flips the flag and cancels upstream once that
 * counter reaches zero.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

import org.reactivestreams.Subscription;

public final class IndexedSubscription implements Subscription {
    /**
     * 0 selects RoundRobinDrainSubscriber as the parent type, and every other value selects
     * WindowSubscriber.
     */
    public final int kind;
    /**
     * Cast by kind to the parent type; cancel clears the parent's queue itself only when this
     * integer was 0 before its getAndIncrement.
     */
    public final AtomicInteger parent;
    public final int base;
    public final int slot;

    public IndexedSubscription(AtomicInteger parent, int base, int slot, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.base = base;
        this.slot = slot;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        // Marks this rail cancelled once; when the last rail is cancelled, upstream is cancelled too.
        switch (this.kind) {
            case 0:
                RoundRobinDrainSubscriber roundRobinDrainSubscriber = (RoundRobinDrainSubscriber) this.parent;
                AtomicLongArray requests = roundRobinDrainSubscriber.requests;
                int slotCount = this.slot;
                // The 0-to-1 compare-and-set lets only the first cancel of this rail count, so
                // repeated cancels never decrement the shared counter twice; e.g. with base 1 and
                // slot 4 the flag is index 5 and the counter index 8.
                if (requests.compareAndSet(this.base + slotCount, 0L, 1L) && roundRobinDrainSubscriber.requests.decrementAndGet(slotCount + slotCount) == 0) {
                    roundRobinDrainSubscriber.cancelled = true;
                    roundRobinDrainSubscriber.upstream.cancel();
                    // A result of 0 means no other caller had incremented the parent, so this
                    // thread clears the queue; a nonzero result leaves the queue as it is.
                    if (roundRobinDrainSubscriber.getAndIncrement() == 0) {
                        roundRobinDrainSubscriber.queue.clear();
                        return;
                    }
                    return;
                }
                return;
            // Any kind other than 0 lands here and runs the same steps on WindowSubscriber.
            default:
                WindowSubscriber windowSubscriber = (WindowSubscriber) this.parent;
                AtomicLongArray windowRequests = windowSubscriber.requests;
                int windowSlotCount = this.slot;
                if (windowRequests.compareAndSet(this.base + windowSlotCount, 0L, 1L) && windowSubscriber.requests.decrementAndGet(windowSlotCount + windowSlotCount) == 0) {
                    windowSubscriber.cancelled = true;
                    windowSubscriber.upstream.cancel();
                    if (windowSubscriber.getAndIncrement() == 0) {
                        windowSubscriber.queue.clear();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        int kind = this.kind;
        int slot = this.slot;
        int base = this.base;
        AtomicInteger parent = this.parent;
        switch (kind) {
            case 0:
                RoundRobinDrainSubscriber roundRobinDrainSubscriber = (RoundRobinDrainSubscriber) parent;
                // validate rejects n of zero or less, so such a request adds nothing and triggers
                // no drain.
                if (SubscriptionHelper.validate(n)) {
                    AtomicLongArray requests = roundRobinDrainSubscriber.requests;
                    long current;
                    long updated;
                    // Adds the request to this rail's counter, capped at Long.MAX_VALUE.
                    do {
                        current = requests.get(base);
                        // A counter already at Long.MAX_VALUE is treated as unbounded, so the
                        // method returns without updating it or draining.
                        if (current == Long.MAX_VALUE) {
                            return;
                        }
                        // addCap saturates: 5 plus 3 gives 8, but Long.MAX_VALUE - 1 plus 10 gives
                        // Long.MAX_VALUE rather than overflowing.
                        updated = BackpressureHelper.addCap(current, n);
                    } while (!requests.compareAndSet(this.base, current, updated));
                    // Drain is called only when the parent's subscribed counter equals slot; a
                    // request made earlier is only recorded in the array.
                    if (roundRobinDrainSubscriber.subscribed.get() == slot) {
                        roundRobinDrainSubscriber.drain();
                    }
                }
                return;
            default:
                WindowSubscriber windowSubscriber = (WindowSubscriber) parent;
                // Same loop as the first branch, but it uses the RxJava 2 validate and addCap
                // helpers.
                if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(n)) {
                    AtomicLongArray windowRequests = windowSubscriber.requests;
                    long windowCurrent;
                    long windowUpdated;
                    do {
                        windowCurrent = windowRequests.get(base);
                        if (windowCurrent == Long.MAX_VALUE) {
                            return;
                        }
                        windowUpdated = io.reactivex.internal.util.BackpressureHelper.addCap(windowCurrent, n);
                    } while (!windowRequests.compareAndSet(this.base, windowCurrent, windowUpdated));
                    if (windowSubscriber.subscribed.get() == slot) {
                        windowSubscriber.drain();
                    }
                }
                return;
        }
    }
}
