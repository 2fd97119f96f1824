/*
 * A backpressure-aware subscription that emits the elements of a fixed array and can also act as a
 * synchronously fused queue. Concrete subclasses emit through fastPath and slowPath. The index
 * cursor is shared by the emission paths, poll, isEmpty and clear. In RxJava this object is itself
 * the atomic demand counter, so request adds demand to it directly.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.BasicQueueSubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;

import java.util.Objects;

public abstract class ArrayQueueSubscription<T> extends BasicQueueSubscription<T> {
    private static final long serialVersionUID = -2252972430506210021L;
    public final T[] array;
    public volatile boolean cancelled;
    /**
     * The next array slot to emit; when it equals array.length the source is exhausted.
     */
    public int index;

    public ArrayQueueSubscription(T[] tArr) {
        this.array = tArr;
    }

    public abstract void fastPath();

    @Override // io.reactivex.rxjava3.operators.QueueFuseable
    public final int requestFusion(int mode) {
        // Only the SYNC bit (1) of the requested mode is granted: ANY (3) gives 1 and ASYNC (2)
        // gives 0.
        return mode & 1;
    }

    public abstract void slowPath(long requested);

    @Override // org.reactivestreams.Subscription
    public final void request(long requested) {
        // validate rejects amounts of zero or less. add returns the demand that was pending before
        // and caps the total at Long.MAX_VALUE. Only the call that moves demand up from 0 starts
        // emitting, and concurrent callers only increase the counter.
        if (SubscriptionHelper.validate(requested) && BackpressureHelper.add(this, requested) == 0) {
            // A request of Long.MAX_VALUE means unbounded demand, so the fast path can emit
            // without counting.
            if (requested == Long.MAX_VALUE) {
                fastPath();
            } else {
                slowPath(requested);
            }
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        // The flag is volatile so that emission loops on another thread see the cancellation.
        this.cancelled = true;
    }

    @Override // io.reactivex.rxjava3.operators.SimpleQueue
    public final boolean isEmpty() {
        return this.index == this.array.length;
    }

    @Override // io.reactivex.rxjava3.operators.SimpleQueue
    public final T poll() {
        int i = this.index;
        T[] tArr = this.array;
        if (i == tArr.length) {
            return null;
        }
        this.index = i + 1;
        T t = tArr[i];
        // A null element throws NullPointerException, and by then the index has already moved past
        // it.
        Objects.requireNonNull(t, "array element is null");
        return t;
    }

    @Override // io.reactivex.rxjava3.operators.SimpleQueue
    public final void clear() {
        // Moving the cursor to the end makes isEmpty true, and poll then returns null.
        this.index = this.array.length;
    }
}
