/*
 * Builds EpgRepositoryImpl from the ApiService, the ConfigRepository and a NowShowingMapper.
 * create() stores three typed providers, get() reads one value from each in field order and passes
 * them to newInstance(), and newInstance() is the direct constructor call usable without
 * providers. No scope or qualifier is recorded, so the unqualified bindings for these three types
 * are used and every get() call produces a separate repository.
 */
package com.ralnodor.ndtvauto.auto.data.epg;

import com.ralnodor.ndtvauto.auto.data.mapper.NowShowingMapper;
import com.ralnodor.ndtvauto.auto.data.remote.ApiService;
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;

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
public final class EpgRepositoryImpl_Factory implements Factory<EpgRepositoryImpl> {
  private final Provider<ApiService> apiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<NowShowingMapper> mapperProvider;

  // Takes raw Provider parameters; the typed create() signature is what ensures each provider
  // yields the matching dependency.
  public EpgRepositoryImpl_Factory(Provider apiProvider,
      Provider configRepositoryProvider, Provider mapperProvider) {
    this.apiProvider = apiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EpgRepositoryImpl get() {
    return newInstance(apiProvider.get(), configRepositoryProvider.get(), mapperProvider.get());
  }

  public static EpgRepositoryImpl_Factory create(Provider<ApiService> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<NowShowingMapper> mapperProvider) {
    return new EpgRepositoryImpl_Factory(apiProvider, configRepositoryProvider, mapperProvider);
  }

  public static EpgRepositoryImpl newInstance(ApiService api, ConfigRepository configRepository,
      NowShowingMapper mapper) {
    return new EpgRepositoryImpl(api, configRepository, mapper);
  }
}
