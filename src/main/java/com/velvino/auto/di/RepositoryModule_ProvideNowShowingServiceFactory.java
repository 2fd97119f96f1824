/*
 * Supplies a NowShowingService by giving an ApiService from the upstream provider to
 * provideNowShowingService on the RepositoryModule singleton object. Each get() first pulls the
 * ApiService and then delegates to the static method, which adds the null check. The factory
 * itself stores only the provider, and any single-instance reuse for the Singleton scope has to
 * come from the component that holds this factory.
 */
package com.velvino.auto.di;

import com.velvino.auto.network.ApiService;
import com.velvino.auto.network.services.NowShowingService;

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
public final class RepositoryModule_ProvideNowShowingServiceFactory implements Factory<NowShowingService> {
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideNowShowingServiceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NowShowingService get() {
    return provideNowShowingService(apiServiceProvider.get());
  }

  /**
   * This overload converts a javax.inject.Provider into Dagger's Provider and then builds the
   * factory exactly as the other overload does.
   */
  public static RepositoryModule_ProvideNowShowingServiceFactory create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideNowShowingServiceFactory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static RepositoryModule_ProvideNowShowingServiceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideNowShowingServiceFactory(apiServiceProvider);
  }

  /**
   * This can be called directly with an ApiService; it throws rather than return null when the
   * module yields none.
   */
  public static NowShowingService provideNowShowingService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNowShowingService(apiService));
  }
}
