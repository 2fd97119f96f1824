/*
 * Task that takes one buffer out of a BufferingObserver's open buffers and then emits that
 * buffer's contents through the owner.
 */
package unnamed;

import java.util.Collection;

public final class BufferEmitRunnable implements Runnable {
    public final BufferingObserver owner;

    private final Collection<Object> buffer;

    public BufferEmitRunnable(BufferingObserver owner, Collection collection) {
        this.owner = owner;
        this.buffer = collection;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The owner's buffers collection is changed only under the owner's monitor; the emit runs
        // after that lock is released.
        synchronized (this.owner) {
            this.owner.buffers.remove(this.buffer);
        }
        BufferingObserver observer = this.owner;
        observer.fastPathOrderedEmitMax(this.buffer, false, observer.disposable);
    }
}
