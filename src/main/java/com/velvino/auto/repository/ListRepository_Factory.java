/*
 * Builds a ListRepository through its constructor, with a ListService from the upstream provider.
 * Each get() resolves the ListService first, which may in turn resolve an ApiService further up,
 * and only then constructs the repository. With empty scope metadata and no cached field, repeated
 * calls return distinct repositories.
 */
package com.velvino.auto.repository;

import com.velvino.auto.network.services.ListService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListRepository_Factory implements Factory<ListRepository> {
  private final Provider<ListService> listServiceProvider;

  public ListRepository_Factory(Provider<ListService> listServiceProvider) {
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public ListRepository get() {
    return newInstance(listServiceProvider.get());
  }

  /**
   * This overload takes a javax.inject.Provider and adapts it to Dagger's Provider so it stores
   * the same field type as the other overload.
   */
  public static ListRepository_Factory create(
      javax.inject.Provider<ListService> listServiceProvider) {
    return new ListRepository_Factory(Providers.asDaggerProvider(listServiceProvider));
  }

  public static ListRepository_Factory create(Provider<ListService> listServiceProvider) {
    return new ListRepository_Factory(listServiceProvider);
  }

  /**
   * This static builder lets callers create a ListRepository from a ListService they already hold,
   * bypassing the provider.
   */
  public static ListRepository newInstance(ListService listService) {
    return new ListRepository(listService);
  }
}
