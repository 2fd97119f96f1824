/*
 * Creates a ResolveMediaUseCase from a MediaCatalogCache and a RecentsRepository. get() fetches
 * the cache, then the repository, and passes both to the static provideResolveMediaUseCase. That
 * method builds the use case through AutoUseCaseModule.INSTANCE and throws a NullPointerException
 * if the module returns null.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache;
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveMediaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope recorded here is metadata only; nothing in this class caches the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUseCaseModule_ProvideResolveMediaUseCaseFactory implements Factory<ResolveMediaUseCase> {
  private final Provider<MediaCatalogCache> cacheProvider;

  private final Provider<RecentsRepository> recentsProvider;

  public AutoUseCaseModule_ProvideResolveMediaUseCaseFactory(
      Provider cacheProvider, Provider recentsProvider) {
    this.cacheProvider = cacheProvider;
    this.recentsProvider = recentsProvider;
  }

  @Override
  public ResolveMediaUseCase get() {
    // Each call repeats both provider lookups, so the use case receives whatever instances those
    // providers return at that moment.
    return provideResolveMediaUseCase(cacheProvider.get(), recentsProvider.get());
  }

  public static AutoUseCaseModule_ProvideResolveMediaUseCaseFactory create(
      Provider<MediaCatalogCache> cacheProvider, Provider<RecentsRepository> recentsProvider) {
    return new AutoUseCaseModule_ProvideResolveMediaUseCaseFactory(cacheProvider, recentsProvider);
  }

  public static ResolveMediaUseCase provideResolveMediaUseCase(MediaCatalogCache cache,
      RecentsRepository recents) {
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideResolveMediaUseCase(cache, recents));
  }
}
