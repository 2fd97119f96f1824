package unnamed;

import android.util.LruCache;

public final class ResourceLruCache extends LruCache {

   // The size of an entry is the size recorded on the cached value.
   @Override
   public final int sizeOf(Object rawKey, Object rawValue) {
      // The key is cast but unused; an entry's size depends only on its value.
      String key = (String)rawKey;
      CacheEntry drawable = (CacheEntry)rawValue;
      return drawable.size;
   }

   /**
    * maxSize is counted in the same units as each entry's size field.
    */
   public ResourceLruCache(int maxSize) {
      super(maxSize);
   }
}
