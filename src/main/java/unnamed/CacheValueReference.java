/*
 * Contract for a cache entry's value holder: access to the value and its weight, loading and
 * active state, waiting for a value, and copying the holder for a new entry and reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface CacheValueReference {
    CacheEntry3 getEntry();

    Object get();

    int getWeight();

    void notifyNewValue(Object newValue);

    boolean isLoading();

    boolean isActive();

    Object waitForValue();

    CacheValueReference copyFor(ReferenceQueue queue, Object value, CacheEntry3 entry);

}
