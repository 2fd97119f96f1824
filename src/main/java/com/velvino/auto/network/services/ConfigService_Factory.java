/*
 * Builds a ConfigService through its constructor, using an ApiService fetched from the upstream
 * provider each time get() runs. The scope metadata is empty, so the factory keeps nothing between
 * calls and every get() yields a new ConfigService.
 */
package com.velvino.auto.network.services;

import com.velvino.auto.network.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigService_Factory implements Factory<ConfigService> {
  private final Provider<ApiService> apiServiceProvider;

  public ConfigService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigService get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * This overload adapts a javax.inject.Provider to Dagger's Provider before storing it.
   */
  public static ConfigService_Factory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new ConfigService_Factory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static ConfigService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ConfigService_Factory(apiServiceProvider);
  }

  /**
   * There is no null check here because a constructor call cannot return null.
   */
  public static ConfigService newInstance(ApiService apiService) {
    return new ConfigService(apiService);
  }
}
