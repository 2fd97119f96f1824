/*
 * Wires ConfigRepositoryImpl to the ApiService, a ConfigEndpointProvider, a ConfigCache and a
 * ConfigMapper. The cache arrives typed as ConfigCache, so which concrete object the repository
 * receives depends on whatever is bound for that type, not on this factory. get() resolves the
 * four providers in order and calls newInstance(), which passes them straight to the constructor;
 * nothing is cached here, and each get() returns a new repository.
 */
package com.ralnodor.ndtvauto.auto.data.config;

import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper;
import com.ralnodor.ndtvauto.auto.data.remote.ApiService;
import com.ralnodor.ndtvauto.auto.platform.ConfigEndpointProvider;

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
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ApiService> apiProvider;

  private final Provider<ConfigEndpointProvider> endpointProvider;

  private final Provider<ConfigCache> cacheProvider;

  private final Provider<ConfigMapper> mapperProvider;

  public ConfigRepositoryImpl_Factory(Provider apiProvider,
      Provider endpointProvider, Provider cacheProvider,
      Provider mapperProvider) {
    this.apiProvider = apiProvider;
    this.endpointProvider = endpointProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
  }

  // Each call re-queries all four providers, so a provider that returns fresh objects gives each
  // repository its own API, cache and mapper instances.
  @Override
  public ConfigRepositoryImpl get() {
    return newInstance(apiProvider.get(), endpointProvider.get(), cacheProvider.get(), mapperProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(Provider<ApiService> apiProvider,
      Provider<ConfigEndpointProvider> endpointProvider, Provider<ConfigCache> cacheProvider,
      Provider<ConfigMapper> mapperProvider) {
    return new ConfigRepositoryImpl_Factory(apiProvider, endpointProvider, cacheProvider, mapperProvider);
  }

  public static ConfigRepositoryImpl newInstance(ApiService api, ConfigEndpointProvider endpointProvider,
      ConfigCache cache, ConfigMapper mapper) {
    return new ConfigRepositoryImpl(api, endpointProvider, cache, mapper);
  }
}
