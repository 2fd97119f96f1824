/*
 * Builds RecentsRepositoryImpl objects from two providers, one for RecentsDao and one for
 * RecentMediaMapper. Both are stored at construction and read on every get(). The Singleton scope
 * metadata only records the scope; get() itself constructs a new repository on each call.
 */
package com.ralnodor.ndtvauto.auto.data.recents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentsRepositoryImpl_Factory implements Factory<RecentsRepositoryImpl> {
  private final Provider<RecentsDao> daoProvider;

  private final Provider<RecentMediaMapper> mapperProvider;

  public RecentsRepositoryImpl_Factory(Provider<RecentsDao> daoProvider,
      Provider<RecentMediaMapper> mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RecentsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the DAO is fetched before the mapper, and both
    // providers are asked again on each call.
    return newInstance(daoProvider.get(), mapperProvider.get());
  }

  public static RecentsRepositoryImpl_Factory create(Provider<RecentsDao> daoProvider,
      Provider<RecentMediaMapper> mapperProvider) {
    return new RecentsRepositoryImpl_Factory(daoProvider, mapperProvider);
  }

  public static RecentsRepositoryImpl newInstance(RecentsDao dao, RecentMediaMapper mapper) {
    return new RecentsRepositoryImpl(dao, mapper);
  }
}
