/*
 * Builds a ListService through its constructor, using an ApiService taken from the upstream
 * provider on each get(). The scope metadata is empty and no field caches a result, so two calls
 * return two separate ListService objects.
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
public final class ListService_Factory implements Factory<ListService> {
  private final Provider<ApiService> apiServiceProvider;

  public ListService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ListService get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * This overload accepts a javax.inject.Provider and converts it so that the stored field is
   * always Dagger's Provider.
   */
  public static ListService_Factory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new ListService_Factory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static ListService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ListService_Factory(apiServiceProvider);
  }

  /**
   * A direct constructor call cannot yield null, so no precondition check is needed.
   */
  public static ListService newInstance(ApiService apiService) {
    return new ListService(apiService);
  }
}
