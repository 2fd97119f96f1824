/*
 * Defers replay: each call() returns a new parent.replay(bufferSize), a connectable Flowable that
 * keeps at most bufferSize items for later subscribers.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {

    private final Flowable<Object> parent;
    private final int bufferSize;

    public ReplayCallable(Flowable parent, int bufferSize) {
        this.parent = parent;
        this.bufferSize = bufferSize;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.parent.replay(this.bufferSize);
    }
}
