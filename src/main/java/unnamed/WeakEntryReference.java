/*
 * A cache value reference that holds its value weakly and records the cache entry it belongs to.
 * The value is registered with the given ReferenceQueue, so the garbage collector enqueues this
 * reference after collecting the value. The reference is always active and never loading, and it
 * weighs 1.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakEntryReference<K, V> extends WeakReference<V> implements CacheValueReference<K, V> {
    public final CacheEntry3 entry;

    public WeakEntryReference(ReferenceQueue<V> referenceQueue, V v, CacheEntry3 cacheEntry) {
        super(v, referenceQueue);
        this.entry = cacheEntry;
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

    @Override
    public final void notifyNewValue(V v) {
    }

    @Override
    public final V waitForValue() {
        // Returns the current referent without blocking; it is null once the value has been
        // collected.
        return get();
    }

    @Override
    public final CacheEntry3 getEntry() {
        return this.entry;
    }

    @Override
    public CacheValueReference<K, V> copyFor(ReferenceQueue<V> referenceQueue, V v, CacheEntry3 cacheEntry31) {
        // The new reference uses the given queue, value and entry rather than this one's.
        return new WeakEntryReference(referenceQueue, v, cacheEntry31);
    }
}
