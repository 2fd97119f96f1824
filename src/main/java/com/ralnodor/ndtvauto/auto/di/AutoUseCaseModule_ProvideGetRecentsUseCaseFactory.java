/*
 * Produces a GetRecentsUseCase from a RecentsRepository and a MediaCatalogCache. get() resolves
 * both through their providers and delegates construction to AutoUseCaseModule.INSTANCE via the
 * static provideGetRecentsUseCase.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache;
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetRecentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUseCaseModule_ProvideGetRecentsUseCaseFactory implements Factory<GetRecentsUseCase> {
  private final Provider<RecentsRepository> recentsProvider;

  private final Provider<MediaCatalogCache> cacheProvider;

  public AutoUseCaseModule_ProvideGetRecentsUseCaseFactory(
      Provider recentsProvider, Provider cacheProvider) {
    this.recentsProvider = recentsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetRecentsUseCase get() {
    // Recents is resolved before the cache because arguments are evaluated left to right. Each
    // call repeats both lookups and the module call.
    return provideGetRecentsUseCase(recentsProvider.get(), cacheProvider.get());
  }

  public static AutoUseCaseModule_ProvideGetRecentsUseCaseFactory create(
      Provider<RecentsRepository> recentsProvider, Provider<MediaCatalogCache> cacheProvider) {
    return new AutoUseCaseModule_ProvideGetRecentsUseCaseFactory(recentsProvider, cacheProvider);
  }

  public static GetRecentsUseCase provideGetRecentsUseCase(RecentsRepository recents,
      MediaCatalogCache cache) {
    // The module's result is returned as is, without the not-null check that several sibling
    // factories apply. Whatever the module returns, null included, reaches the caller.
    return AutoUseCaseModule.INSTANCE.provideGetRecentsUseCase(recents, cache);
  }
}
