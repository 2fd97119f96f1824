/*
 * Builds a NowShowingRepository through its constructor, with a NowShowingService obtained from
 * the upstream provider. On each get() the service is resolved first, which may walk further up to
 * an ApiService, and then the repository is constructed. The scope metadata is empty and the
 * factory stores only its provider, so every call returns a new NowShowingRepository instance.
 */
package com.velvino.auto.repository;

import com.velvino.auto.network.services.NowShowingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NowShowingRepository_Factory implements Factory<NowShowingRepository> {
  private final Provider<NowShowingService> nowShowingServiceProvider;

  public NowShowingRepository_Factory(Provider<NowShowingService> nowShowingServiceProvider) {
    this.nowShowingServiceProvider = nowShowingServiceProvider;
  }

  @Override
  public NowShowingRepository get() {
    return newInstance(nowShowingServiceProvider.get());
  }

  /**
   * This overload wraps a javax.inject.Provider as a Dagger Provider before delegating to the
   * constructor.
   */
  public static NowShowingRepository_Factory create(
      javax.inject.Provider<NowShowingService> nowShowingServiceProvider) {
    return new NowShowingRepository_Factory(Providers.asDaggerProvider(nowShowingServiceProvider));
  }

  public static NowShowingRepository_Factory create(
      Provider<NowShowingService> nowShowingServiceProvider) {
    return new NowShowingRepository_Factory(nowShowingServiceProvider);
  }

  /**
   * This static builder accepts an existing NowShowingService; no null check follows because a
   * constructor never returns null.
   */
  public static NowShowingRepository newInstance(NowShowingService nowShowingService) {
    return new NowShowingRepository(nowShowingService);
  }
}
