/*
 * Supplies a ResolvePlaylistUseCase whose only dependency is the MediaCatalogCache: get() resolves
 * the cache and delegates to AutoUseCaseModule.INSTANCE through the static
 * provideResolvePlaylistUseCase.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolvePlaylistUseCase;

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
public final class AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory implements Factory<ResolvePlaylistUseCase> {
  private final Provider<MediaCatalogCache> cacheProvider;

  // The raw Provider is assigned straight to the typed field, which is the reason for the
  // unchecked and rawtypes suppression on the class.
  public AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory(
      Provider cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ResolvePlaylistUseCase get() {
    return provideResolvePlaylistUseCase(cacheProvider.get());
  }

  public static AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory create(
      Provider<MediaCatalogCache> cacheProvider) {
    return new AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory(cacheProvider);
  }

  public static ResolvePlaylistUseCase provideResolvePlaylistUseCase(MediaCatalogCache cache) {
    // If the module method returns null, checkNotNullFromProvides throws rather than returning
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideResolvePlaylistUseCase(cache));
  }
}
