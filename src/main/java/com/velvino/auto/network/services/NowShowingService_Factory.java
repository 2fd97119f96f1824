/*
 * Builds a NowShowingService through its constructor, with an ApiService pulled from the upstream
 * provider on every get(). The scope metadata is empty and the only stored state is the provider,
 * so each call creates a fresh NowShowingService and shares only whatever the provider returns.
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
public final class NowShowingService_Factory implements Factory<NowShowingService> {
  private final Provider<ApiService> apiServiceProvider;

  public NowShowingService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NowShowingService get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * This overload wraps a javax.inject.Provider as a Dagger Provider so that the constructor only
   * ever sees the one type.
   */
  public static NowShowingService_Factory create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new NowShowingService_Factory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static NowShowingService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NowShowingService_Factory(apiServiceProvider);
  }

  /**
   * The result comes straight from the constructor, so no null check is applied.
   */
  public static NowShowingService newInstance(ApiService apiService) {
    return new NowShowingService(apiService);
  }
}
