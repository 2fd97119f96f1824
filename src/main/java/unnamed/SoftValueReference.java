/*
 * Cache value held through a soft reference with a link back to its entry; the collector may clear
 * the value under memory pressure, after which the reference is queued on the given queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class SoftValueReference extends SoftReference implements CacheValueReference {
    public final ReferenceEntryNode entry;

    public SoftValueReference(ReferenceQueue queue, Object referent, ReferenceEntryNode entry) {
        super(referent, queue);
        this.entry = entry;
    }

    @Override
    public final ReferenceEntryNode getEntry() {
        return this.entry;
    }

    @Override
    public final void notifyNewValue(Object newValue) {
    }

    @Override
    public final Object waitForValue() {
        // Returns at once without waiting, and gives null once the referent has been cleared.
        return get();
    }

    @Override
    public CacheValueReference copyFor(ReferenceQueue queue, Object value, ReferenceEntryNode entry) {
        // A new reference is needed because the entry and the queue are fixed at construction.
        return new SoftValueReference(queue, value, entry);
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
