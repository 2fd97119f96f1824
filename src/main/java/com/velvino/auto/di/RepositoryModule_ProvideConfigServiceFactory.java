/*
 * Supplies a ConfigService by handing an ApiService from the upstream provider to
 * provideConfigService on the RepositoryModule singleton object. get() resolves the ApiService
 * only when a ConfigService is requested, not at construction. The Singleton scope metadata leaves
 * caching to the component, so this factory calls the module again on each get().
 */
package com.velvino.auto.di;

import com.velvino.auto.network.ApiService;
import com.velvino.auto.network.services.ConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideConfigServiceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigService get() {
    return provideConfigService(apiServiceProvider.get());
  }

  /**
   * This overload adapts a javax.inject.Provider to Dagger's Provider so that callers of either
   * type end up on the same constructor.
   */
  public static RepositoryModule_ProvideConfigServiceFactory create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideConfigServiceFactory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static RepositoryModule_ProvideConfigServiceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideConfigServiceFactory(apiServiceProvider);
  }

  /**
   * This static path needs no factory instance; a null from the module throws here instead of
   * failing at first use.
   */
  public static ConfigService provideConfigService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfigService(apiService));
  }
}
