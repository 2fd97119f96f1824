/*
 * Feeds one source of a combine-latest operation into a shared coordinator at a fixed index.
 * onNext stores the newest value in the coordinator's latest array under the coordinator's lock,
 * counts in active the sources that have emitted at least once, and once every slot is filled
 * queues a copy of the array and drains. onError and onComplete mark the coordinator done,
 * cancelling all sources when this source ends without ever emitting, since no combination could
 * include it. A null latest array makes every handler return without effect.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestInnerObserver2 extends AtomicReference implements Observer {
    private static final long serialVersionUID = -4823716997131257941L;
    public final CombineLatestCoordinator2 parent;
    /**
     * Slot in parent.latest that this observer writes and checks.
     */
    public final int index;

    public CombineLatestInnerObserver2(CombineLatestCoordinator2 parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores the upstream Disposable in this reference, accepting only the first one
        // set.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object t) {
        CombineLatestCoordinator2 parent = this.parent;
        int index = this.index;

        boolean readyToEmit = false;
        synchronized (parent) {
            Object[] latest = parent.latest;
            if (latest == null) {
                return;
            }
            Object latestIndexed = latest[index];
            // active rises only on a source's first value; with 3 sources, the third source's
            // first value makes missing 3, and from then on every onNext queues a combination.
            int missing = parent.active;
            if (latestIndexed == null) {
                missing++;
                parent.active = missing;
            }
            latest[index] = t;
            if (missing == latest.length) {
                // A clone is queued so later writes into latest cannot change combinations still
                // waiting to be drained.
                parent.queue.offer(latest.clone());
                readyToEmit = true;
            }
        }

        if (readyToEmit) {
            // drain runs after the lock is released, so downstream emission does not hold the
            // coordinator's monitor.
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable e) {
        CombineLatestCoordinator2 parent = this.parent;
        int index = this.index;
        // tryAddThrowableOrReport returns false when the error cannot be recorded, and then this
        // handler does nothing more.
        if (parent.errors.tryAddThrowableOrReport(e)) {
            boolean complete = false;
            if (parent.delayError) {
                synchronized (parent) {
                    Object[] latest = parent.latest;
                    if (latest == null) {
                        return;
                    }
                    if (latest[index] == null) {
                        complete = true;
                    }
                    // An error counts toward complete like a completion: with 2 sources, one
                    // already completed and this one erroring after emitting, complete becomes 2
                    // and done is set.
                    if (complete || ++parent.complete == latest.length) {
                        parent.done = true;
                    }
                }
                if (complete) {
                    parent.cancelSources();
                }
            } else {
                // Without delayError, any error cancels every source at once.
                parent.cancelSources();
            }
            parent.drain();
        }
    }

    @Override
    public void onComplete() {
        CombineLatestCoordinator2 parent = this.parent;
        int index = this.index;

        boolean complete = false;
        synchronized (parent) {
            Object[] latest = parent.latest;
            if (latest == null) {
                return;
            }
            // A source completing before its first value leaves its slot empty for good, so the
            // whole operation ends.
            if (latest[index] == null) {
                complete = true;
            }
            if (complete || ++parent.complete == latest.length) {
                parent.done = true;
            }
        }

        if (complete) {
            parent.cancelSources();
        }
        parent.drain();
    }

}
