/*
 * Weak cache value reference that also carries a fixed int weight. copyFor builds a fresh
 * reference for a new queue, value and entry while keeping the same weight, so getWeight stays
 * stable across copies.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeightedValueReference extends WeakEntryReference {
    public final int weight;

    public WeightedValueReference(int weight, CacheEntry3 cacheEntry3, Object value, ReferenceQueue referenceQueue) {
        super(referenceQueue, value, cacheEntry3);
        this.weight = weight;
    }

    @Override // unnamed.CacheValueReference
    public final CacheValueReference copyFor(ReferenceQueue referenceQueue, Object value, CacheEntry3 cacheEntry3) {
        return new WeightedValueReference(this.weight, cacheEntry3, value, referenceQueue);
    }

    @Override // unnamed.CacheValueReference
    public final int getWeight() {
        return this.weight;
    }
}
