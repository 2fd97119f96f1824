/*
 * ReferenceCache subclass that owns a queue for value references. drainReferenceQueues hands that
 * queue to the inherited drainValueReferenceQueue. clearReferenceQueues empties it by polling
 * until null, discarding entries without processing them.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakValueReference extends ReferenceCache {
    private final ReferenceQueue<Object> queueForValues = new ReferenceQueue<>();

    public WeakValueReference(Segment segment, int i) {
        super(segment, i);
    }

    /**
     * Static accessor that exposes the private value queue outside the instance.
     */
    public static ReferenceQueue getQueueForValues(WeakValueReference weakValueReference) {
        return weakValueReference.queueForValues;
    }

    @Override
    public final void clearReferenceQueues() {
        ReferenceQueue<Object> referenceQueue = this.queueForValues;
        while (referenceQueue.poll() != null) {
        }
    }

    @Override
    public final void drainReferenceQueues() {
        drainValueReferenceQueue(this.queueForValues);
    }

    @Override
    public final ReferenceCache self() {
        return this;
    }
}
