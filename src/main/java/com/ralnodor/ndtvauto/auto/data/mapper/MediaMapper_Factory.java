/*
 * Supplies MediaMapper objects through the Factory interface. create() returns the object held in
 * MediaMapperInstance.INSTANCE rather than a new factory.
 */
package com.ralnodor.ndtvauto.auto.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MediaMapperInstance;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaMapper_Factory implements Factory<MediaMapper> {
  @Override
  public MediaMapper get() {
    // Every call yields a new MediaMapper because nothing is cached here.
    return newInstance();
  }

  public static MediaMapper_Factory create() {
    return MediaMapperInstance.INSTANCE;
  }

  public static MediaMapper newInstance() {
    return new MediaMapper();
  }
}
