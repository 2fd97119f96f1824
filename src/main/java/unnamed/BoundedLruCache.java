/*
 * Subclass of androidx LruCache that only passes maxSize upward.
 */
package unnamed;

import androidx.collection.LruCache;

public final class BoundedLruCache extends LruCache {
    public BoundedLruCache(int maxSize) {
        super(maxSize);
    }
}
