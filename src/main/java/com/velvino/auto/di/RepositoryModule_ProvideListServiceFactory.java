/*
 * Supplies a ListService by passing an ApiService, drawn from the upstream provider, to
 * provideListService on the RepositoryModule singleton object. The ApiService is fetched inside
 * get(), so nothing upstream is resolved until a ListService is asked for. The factory keeps no
 * cached value, and any reuse implied by the Singleton scope metadata is left to the enclosing
 * component.
 */
package com.velvino.auto.di;

import com.velvino.auto.network.ApiService;
import com.velvino.auto.network.services.ListService;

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
public final class RepositoryModule_ProvideListServiceFactory implements Factory<ListService> {
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideListServiceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ListService get() {
    return provideListService(apiServiceProvider.get());
  }

  /**
   * This overload wraps the javax.inject.Provider with Providers.asDaggerProvider, so both
   * overloads store the same field type.
   */
  public static RepositoryModule_ProvideListServiceFactory create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideListServiceFactory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static RepositoryModule_ProvideListServiceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideListServiceFactory(apiServiceProvider);
  }

  /**
   * checkNotNullFromProvides stops a null ListService from entering the graph by throwing at this
   * point.
   */
  public static ListService provideListService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideListService(apiService));
  }
}
