/*
 * Builds a ConfigRepository by passing a ConfigService from the upstream provider to its
 * constructor. This forms the last link of a chain: this factory asks its provider for a
 * ConfigService, and that provider in turn resolves an ApiService. The scope metadata is empty, so
 * every get() creates a new repository.
 */
package com.velvino.auto.repository;

import com.velvino.auto.network.services.ConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigService> configServiceProvider;

  public ConfigRepository_Factory(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(configServiceProvider.get());
  }

  /**
   * This overload converts a javax.inject.Provider with Providers.asDaggerProvider before
   * construction.
   */
  public static ConfigRepository_Factory create(
      javax.inject.Provider<ConfigService> configServiceProvider) {
    return new ConfigRepository_Factory(Providers.asDaggerProvider(configServiceProvider));
  }

  public static ConfigRepository_Factory create(Provider<ConfigService> configServiceProvider) {
    return new ConfigRepository_Factory(configServiceProvider);
  }

  /**
   * Because the value comes from a constructor it cannot be null, so no check is made.
   */
  public static ConfigRepository newInstance(ConfigService configService) {
    return new ConfigRepository(configService);
  }
}
