/*
 * Inner subscriber that buffers one source's items in a queue for a parent to drain, requesting
 * them in batches. onSubscribe picks the queue: the upstream itself when it accepts sync or async
 * fusion, otherwise a new array queue sized to prefetch. Every signal then hands control to the
 * parent through drain or innerError, and requestMore counts consumed items to replenish demand.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class InnerSubscriber3 extends AtomicReference<Subscription> implements FlowableSubscriber {
    private static final long serialVersionUID = 4804128302091633067L;
    public final DrainableParent parent;
    public long produced;
    public final int limit;
    public final int prefetch;
    public volatile SimpleQueue queue;
    public volatile boolean done;
    public int sourceMode;

    public InnerSubscriber3(DrainableParent parent, int prefetch) {
        this.parent = parent;
        // The replenish threshold is three quarters of prefetch, rounded up: prefetch 16 gives 16
        // - 4 = 12, and prefetch 5 gives 5 - 1 = 4.
        this.limit = prefetch - (prefetch >> 2);
        this.prefetch = prefetch;
    }

    public final void clearQueue() {
        SimpleQueue simpleQueue = this.queue;
        if (simpleQueue != null) {
            simpleQueue.clear();
        }
    }

    public final void requestMore() {
        // Sync-fused sources (mode 1) already hold all their items, so no demand is requested.
        // Otherwise, after limit items the whole count is requested at once and the counter
        // resets.
        if (sourceMode != 1) {
            long produced = this.produced + 1;
            if (produced >= limit) {
                this.produced = 0;
                ((Subscription)get()).request(produced);
            } else {
                this.produced = produced;
            }
        }
    }

    @Override
    public final void onComplete() {
        // done is written before drain so that this drain call can already observe completion.
        done = true;
        parent.drain();
    }

    @Override
    public final void onError(Throwable th) {
        parent.innerError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Only mode 0 puts the item into the queue; in fused mode the queue is the subscription
        // itself, so onNext only signals drain.
        if (sourceMode == 0) {
            if (!queue.offer(obj)) {
                // A full queue means more items arrived than were requested. It is reported as
                // MissingBackpressureException through the parent's error path, and the item is
                // dropped without draining.
                onError(MissingBackpressureException.createDefault());
                return;
            }
        }
        parent.drain();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // A second subscription is refused by setOnce, and none of the setup below runs for it.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            if (subscription instanceof QueueSubscription) {
                QueueSubscription queueSubscription = (QueueSubscription) subscription;
                // Mode 3 asks for either fusion mode; a reply of 0 or any other value falls
                // through to the default queue below.
                int requestFusion = queueSubscription.requestFusion(3);
                if (requestFusion == 1) {
                    sourceMode = requestFusion;
                    queue = queueSubscription;
                    // Sync fusion means all items are already available, so the source is marked
                    // done at once, drained immediately and never asked for demand.
                    done = true;
                    parent.drain();
                    return;
                }
                if (requestFusion == 2) {
                    sourceMode = requestFusion;
                    queue = queueSubscription;
                    subscription.request(prefetch);
                    return;
                }
            }
            // On the non-fused path, items arrive through onNext, so a queue with room for
            // prefetch items is created before the first request.
            queue = new SpscArrayQueue(prefetch);
            subscription.request(prefetch);
        }
    }
}
