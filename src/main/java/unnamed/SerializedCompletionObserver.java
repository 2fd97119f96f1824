/*
 * Sends downstream only the latest value held in the base reference, and completes after
 * delivering any pending value. drain and completion share the wip counter, so only one thread
 * emits at a time.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.observers.SerializedObserver;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerializedCompletionObserver extends SerializedObserverBase {
    private static final long serialVersionUID = -3029755663834015785L;
    public volatile boolean done;
    public final AtomicInteger wip;

    public SerializedCompletionObserver(SerializedObserver serializedObserver, ObservableSource observableSource) {
        super(serializedObserver, observableSource);
        this.wip = new AtomicInteger();
    }

    @Override // unnamed.SerializedObserverBase
    public final void completion() {
        this.done = true;
        // If no drain is running, the pending value and the completion are sent here; otherwise
        // the running drain loop sees done on its next pass and finishes.
        if (this.wip.getAndIncrement() == 0) {
            Object andSet = getAndSet(null);
            if (andSet != null) {
                this.downstream.onNext(andSet);
            }
            this.downstream.onComplete();
        }
    }

    @Override // unnamed.SerializedObserverBase
    public final void drain() {
        if (this.wip.getAndIncrement() != 0) {
            return;
        }
        do {
            // done is read before the value is taken, so a value stored before completion is still
            // emitted ahead of onComplete.
            boolean isDone = this.done;
            Object andSet = getAndSet(null);
            if (andSet != null) {
                this.downstream.onNext(andSet);
            }
            if (isDone) {
                this.downstream.onComplete();
                return;
            }
        } while (this.wip.decrementAndGet() != 0);
    }
}
