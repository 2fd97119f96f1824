/*
 * Per-subscriber handle for a FlowableRunner. Its own long value tracks demand and becomes
 * Long.MIN_VALUE once cancelled, while every request also feeds a second counter and wakes the
 * parent's drain loop and worker. Cancel and dispose do the same thing.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DisposableSubscription extends AtomicLong implements Subscription, Disposable {
    private static final long serialVersionUID = -4453897557930727610L;
    public Serializable value;
    public boolean done;
    public boolean cancelled;
    public final FlowableRunner parent;
    public final Subscriber downstream;
    public final AtomicLong requested;

    public DisposableSubscription(FlowableRunner parent, Subscriber downstream) {
        this.parent = parent;
        this.downstream = downstream;
        this.requested = new AtomicLong();
    }

    @Override
    public final void cancel() {
        dispose();
    }

    @Override
    public final void dispose() {
        // getAndSet lets the teardown run once, because a second dispose already sees MIN_VALUE.
        // Removal comes before the drain, so the drain pass runs without this subscription.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            FlowableRunner parent = this.parent;
            parent.remove(this);
            parent.drain();
            this.value = null;
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == Long.MIN_VALUE;
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        // validate rejects n of zero or less. addCancel returns MIN_VALUE once the handle is
        // cancelled, so later requests are dropped. Both additions cap at Long.MAX_VALUE.
        if (SubscriptionHelper.validate(n) && BackpressureHelper.addCancel(this, n) != Long.MIN_VALUE) {
            BackpressureHelper.add(this.requested, n);
            FlowableRunner flowableRunner = this.parent;
            flowableRunner.drain();
            flowableRunner.worker.onRequest(this);
        }
    }
}
