/*
 * Holds one MediaCatalogCacheImpl_Factory instance, created when the class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.cache.MediaCatalogCacheImpl_Factory;

public abstract class MediaCatalogCacheHolder {
    public static final MediaCatalogCacheImpl_Factory INSTANCE = new MediaCatalogCacheImpl_Factory();
}
