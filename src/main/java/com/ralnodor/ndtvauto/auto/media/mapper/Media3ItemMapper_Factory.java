/*
 * Supplies Media3ItemMapper objects with their single AlbumArtUriMapper dependency. get() asks the
 * stored provider for an artwork mapper on each call and hands it to newInstance, which calls the
 * Media3ItemMapper constructor.
 */
package com.ralnodor.ndtvauto.auto.media.mapper;

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty metadata records that neither the mapper nor its dependency carries a scope or
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class Media3ItemMapper_Factory implements Factory<Media3ItemMapper> {
  private final Provider<AlbumArtUriMapper> albumArtUriMapperProvider;

  public Media3ItemMapper_Factory(Provider<AlbumArtUriMapper> albumArtUriMapperProvider) {
    this.albumArtUriMapperProvider = albumArtUriMapperProvider;
  }

  @Override
  public Media3ItemMapper get() {
    // A new mapper is built on every call.
    return newInstance(albumArtUriMapperProvider.get());
  }

  public static Media3ItemMapper_Factory create(
      Provider<AlbumArtUriMapper> albumArtUriMapperProvider) {
    return new Media3ItemMapper_Factory(albumArtUriMapperProvider);
  }

  public static Media3ItemMapper newInstance(AlbumArtUriMapper albumArtUriMapper) {
    return new Media3ItemMapper(albumArtUriMapper);
  }
}
