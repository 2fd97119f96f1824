/*
 * Mutable holder of six int counters and a WeakReference, with no behaviour of its own.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CacheEntry2 {
    public int capacity;
    public int evictions;
    public int generation;
    public int hits;
    public int misses;
    public int size;
    public WeakReference ref;
}
