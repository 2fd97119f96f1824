/*
 * Assembles SearchRepositoryImpl from five dependencies: ApiService, ConfigRepository,
 * MediaMapper, CoverArtResolver and AlbumArtUriMapper. The constructor and create() store one
 * provider per dependency. get() pulls a value from each provider and forwards the values to
 * newInstance(), which calls the repository constructor. The empty scope metadata declares no
 * scope, and no instance is kept here.
 */
package com.ralnodor.ndtvauto.auto.data.search;

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper;
import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper;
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
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<ApiService> apiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<MediaMapper> mapperProvider;

  private final Provider<CoverArtResolver> coverArtResolverProvider;

  private final Provider<AlbumArtUriMapper> uriMapperProvider;

  /**
   * The providers are only stored, not called, so building the factory triggers none of the
   * dependencies.
   */
  public SearchRepositoryImpl_Factory(Provider<ApiService> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<MediaMapper> mapperProvider,
      Provider<CoverArtResolver> coverArtResolverProvider,
      Provider<AlbumArtUriMapper> uriMapperProvider) {
    this.apiProvider = apiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.coverArtResolverProvider = coverArtResolverProvider;
    this.uriMapperProvider = uriMapperProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in this order: api,
    // config repository, mapper, resolver, then URI mapper. Each get() asks all five again.
    return newInstance(apiProvider.get(), configRepositoryProvider.get(), mapperProvider.get(), coverArtResolverProvider.get(), uriMapperProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<ApiService> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<MediaMapper> mapperProvider,
      Provider<CoverArtResolver> coverArtResolverProvider,
      Provider<AlbumArtUriMapper> uriMapperProvider) {
    return new SearchRepositoryImpl_Factory(apiProvider, configRepositoryProvider, mapperProvider, coverArtResolverProvider, uriMapperProvider);
  }

  /**
   * Lets a caller that already holds all five values build the repository without going through
   * providers.
   */
  public static SearchRepositoryImpl newInstance(ApiService api, ConfigRepository configRepository,
      MediaMapper mapper, CoverArtResolver coverArtResolver, AlbumArtUriMapper uriMapper) {
    return new SearchRepositoryImpl(api, configRepository, mapper, coverArtResolver, uriMapper);
  }
}
