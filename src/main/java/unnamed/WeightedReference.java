/*
 * Soft value reference that also carries a fixed weight.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeightedReference extends SoftValueReference {
    public final int weight;

    public WeightedReference(int i, CacheEntry3 cacheEntry3, Object obj, ReferenceQueue referenceQueue) {
        super(referenceQueue, obj, cacheEntry3);
        this.weight = i;
    }

    /**
     * The copy keeps this weight while taking the new queue, value and entry, so the weight
     * survives moving a value between entries.
     */
    @Override
    public final CacheValueReference copyFor(ReferenceQueue referenceQueue, Object obj, CacheEntry3 cacheEntry3) {
        return new WeightedReference(this.weight, cacheEntry3, obj, referenceQueue);
    }

    @Override
    public final int getWeight() {
        return this.weight;
    }
}
