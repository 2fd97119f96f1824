/*
 * Completion and draining are guarded by the wip counter, so only one thread at a time runs emit
 * and downstream completion. drain loops until either done was seen before an emit, which ends in
 * onComplete, or the counter falls back to zero.
 */
package unnamed;

import io.reactivex.subscribers.SerializedSubscriber;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

public final class SerializedDrainSubscriber extends SerializedPublisherBase {
    private static final long serialVersionUID = -3029755663834015785L;
    public final AtomicInteger wip = new AtomicInteger();
    public volatile boolean done;

    public SerializedDrainSubscriber(SerializedSubscriber serializedSubscriber, Publisher publisher) {
        super(serializedSubscriber, publisher);
    }

    @Override
    public final void complete() {
        this.done = true;
        if (this.wip.getAndIncrement() == 0) {
            emit();
            this.downstream.onComplete();
        }
    }

    @Override
    public final void drain() {
        if (this.wip.getAndIncrement() == 0) {
            while (true) {
                // done is read before emit, so a completion that arrives during emit is picked up
                // by a further pass rather than missed.
                boolean wasDone = this.done;
                emit();
                if (wasDone) {
                    this.downstream.onComplete();
                    return;
                } else if (this.wip.decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }
}
