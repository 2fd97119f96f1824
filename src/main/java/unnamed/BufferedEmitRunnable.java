/*
 * Runnable that removes its buffer from the owner's list of buffers while holding the owner's
 * lock, then passes that same buffer to the owner's ordered emit path outside the lock.
 */
package unnamed;

import java.util.Collection;

public final class BufferedEmitRunnable implements Runnable {
    private final Collection<Object> buffer;
    public final TimedBufferObserver owner;

    public BufferedEmitRunnable(TimedBufferObserver timedBufferObserver, Collection collection) {
        this.owner = timedBufferObserver;
        this.buffer = collection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner) {
            this.owner.buffers.remove(this.buffer);
        }
        TimedBufferObserver owner = this.owner;
        // Emission happens after the lock is released, using the buffer captured at construction
        // and the owner's emitDisposable.
        owner.fastPathOrderedEmit(this.buffer, false, owner.emitDisposable);
    }
}
