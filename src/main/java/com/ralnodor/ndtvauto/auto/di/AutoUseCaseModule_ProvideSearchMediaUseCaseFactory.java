/*
 * Produces a SearchMediaUseCase from a SearchRepository and a MediaCatalogCache. get() resolves
 * search first and the cache second. The static provideSearchMediaUseCase then builds the use case
 * through AutoUseCaseModule.INSTANCE and rejects a null result with a NullPointerException.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache;
import com.ralnodor.ndtvauto.auto.domain.repository.SearchRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.SearchMediaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AutoUseCaseModule_ProvideSearchMediaUseCaseFactory implements Factory<SearchMediaUseCase> {
  private final Provider<SearchRepository> searchProvider;

  private final Provider<MediaCatalogCache> cacheProvider;

  // Both raw providers are stored unchecked, so a provider of the wrong type surfaces as a
  // ClassCastException only when get() runs.
  public AutoUseCaseModule_ProvideSearchMediaUseCaseFactory(
      Provider searchProvider, Provider cacheProvider) {
    this.searchProvider = searchProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SearchMediaUseCase get() {
    return provideSearchMediaUseCase(searchProvider.get(), cacheProvider.get());
  }

  public static AutoUseCaseModule_ProvideSearchMediaUseCaseFactory create(
      Provider<SearchRepository> searchProvider, Provider<MediaCatalogCache> cacheProvider) {
    return new AutoUseCaseModule_ProvideSearchMediaUseCaseFactory(searchProvider, cacheProvider);
  }

  // Being public and static, this can be called directly with both dependencies in hand, and it
  // applies the same module delegation and null check as get().
  public static SearchMediaUseCase provideSearchMediaUseCase(SearchRepository search,
      MediaCatalogCache cache) {
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideSearchMediaUseCase(search, cache));
  }
}
