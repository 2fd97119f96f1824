/*
 * Supplies MediaCatalogCacheImpl objects, which need no dependencies, so get() just calls the
 * no-argument constructor each time.
 */
package com.ralnodor.ndtvauto.auto.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MediaCatalogCacheHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaCatalogCacheImpl_Factory implements Factory<MediaCatalogCacheImpl> {
  @Override
  public MediaCatalogCacheImpl get() {
    return newInstance();
  }

  // Returns the holder's INSTANCE field rather than a new factory; this factory has no fields, so
  // one object can serve every caller.
  public static MediaCatalogCacheImpl_Factory create() {
    return MediaCatalogCacheHolder.INSTANCE;
  }

  public static MediaCatalogCacheImpl newInstance() {
    return new MediaCatalogCacheImpl();
  }
}
