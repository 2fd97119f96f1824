/*
 * Runnable that removes one buffer from its OrderedEmitter's buffers under the owner's monitor,
 * then emits it through fastPathOrderedEmitMax after releasing the lock.
 */
package unnamed;

import java.util.Collection;

public final class OrderedEmitTask implements Runnable {
    private final Collection<Object> buffer;
    public final OrderedEmitter owner;
    
    public OrderedEmitTask(OrderedEmitter owner, Collection buffer) {
        this.owner = owner;
        this.buffer = buffer;
    }
    
    @Override
    public final void run() {
        synchronized (this.owner) {
            this.owner.buffers.remove(this.buffer);
        }
        final OrderedEmitter owner = this.owner;
        owner.fastPathOrderedEmitMax(this.buffer, false, owner.disposable);
    }
}
