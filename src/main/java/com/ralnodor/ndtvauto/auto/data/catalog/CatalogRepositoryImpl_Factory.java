/*
 * Assembles CatalogRepositoryImpl from six collaborators: the remote ApiService, two mappers, the
 * ConfigRepository, a cover-art resolver and an artwork URI mapper. Each dependency sits behind
 * its own Provider, and nothing is resolved until get() is called, so building the factory does
 * not require any of them to exist yet. get() resolves all six and passes them to newInstance() in
 * constructor order; no scope is recorded, and each call yields a separate repository.
 */
package com.ralnodor.ndtvauto.auto.data.catalog;

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper;
import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper;
import com.ralnodor.ndtvauto.auto.data.mapper.ShowMapper;
import com.ralnodor.ndtvauto.auto.data.remote.ApiService;
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogRepositoryImpl_Factory implements Factory<CatalogRepositoryImpl> {
  private final Provider<ApiService> apiProvider;

  private final Provider<MediaMapper> mapperProvider;

  private final Provider<ShowMapper> showMapperProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CoverArtResolver> coverArtResolverProvider;

  private final Provider<AlbumArtUriMapper> uriMapperProvider;

  // The parameters are raw, so type checking of these six assignments rests on create(), whose
  // signature fixes each provider's type.
  public CatalogRepositoryImpl_Factory(Provider apiProvider,
      Provider mapperProvider, Provider showMapperProvider,
      Provider configRepositoryProvider,
      Provider coverArtResolverProvider,
      Provider uriMapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.showMapperProvider = showMapperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.coverArtResolverProvider = coverArtResolverProvider;
    this.uriMapperProvider = uriMapperProvider;
  }

  @Override
  public CatalogRepositoryImpl get() {
    // Java evaluates the six get() calls left to right, so dependencies are resolved in the order
    // api, mapper, showMapper, configRepository, coverArtResolver, uriMapper; that order must
    // match newInstance(), whose parameters follow the same sequence.
    return newInstance(apiProvider.get(), mapperProvider.get(), showMapperProvider.get(), configRepositoryProvider.get(), coverArtResolverProvider.get(), uriMapperProvider.get());
  }

  public static CatalogRepositoryImpl_Factory create(Provider<ApiService> apiProvider,
      Provider<MediaMapper> mapperProvider, Provider<ShowMapper> showMapperProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoverArtResolver> coverArtResolverProvider,
      Provider<AlbumArtUriMapper> uriMapperProvider) {
    return new CatalogRepositoryImpl_Factory(apiProvider, mapperProvider, showMapperProvider, configRepositoryProvider, coverArtResolverProvider, uriMapperProvider);
  }

  public static CatalogRepositoryImpl newInstance(ApiService api, MediaMapper mapper,
      ShowMapper showMapper, ConfigRepository configRepository, CoverArtResolver coverArtResolver,
      AlbumArtUriMapper uriMapper) {
    return new CatalogRepositoryImpl(api, mapper, showMapper, configRepository, coverArtResolver, uriMapper);
  }
}
