/*
 * Assembles a GetChildrenUseCase from six collaborators: configuration, catalog and cache
 * repositories, a cover-art resolver, a show registry and the recents use case. get() pulls one
 * instance from each provider in that fixed order and passes them to the static
 * provideGetChildrenUseCase. That method calls AutoUseCaseModule.INSTANCE and throws if the module
 * returns null. Because it consumes a GetRecentsUseCase, that use case must be resolvable before
 * this one can be built.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.CatalogRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache;
import com.ralnodor.ndtvauto.auto.domain.repository.ShowRegistry;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetRecentsUseCase;
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver;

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
public final class AutoUseCaseModule_ProvideGetChildrenUseCaseFactory implements Factory<GetChildrenUseCase> {
  private final Provider<ConfigRepository> configProvider;

  private final Provider<CatalogRepository> catalogProvider;

  private final Provider<MediaCatalogCache> cacheProvider;

  private final Provider<CoverArtResolver> coverArtProvider;

  private final Provider<ShowRegistry> showRegistryProvider;

  // Unlike the other five fields, this one supplies a use case rather than a data source or
  // helper.
  private final Provider<GetRecentsUseCase> getRecentsProvider;

  public AutoUseCaseModule_ProvideGetChildrenUseCaseFactory(
      Provider configProvider, Provider catalogProvider,
      Provider cacheProvider, Provider coverArtProvider,
      Provider showRegistryProvider,
      Provider getRecentsProvider) {
    this.configProvider = configProvider;
    this.catalogProvider = catalogProvider;
    this.cacheProvider = cacheProvider;
    this.coverArtProvider = coverArtProvider;
    this.showRegistryProvider = showRegistryProvider;
    this.getRecentsProvider = getRecentsProvider;
  }

  @Override
  public GetChildrenUseCase get() {
    // Java evaluates the arguments left to right, so config is resolved first and getRecents last.
    // If any provider throws, the remaining ones are not queried and no use case is created.
    return provideGetChildrenUseCase(configProvider.get(), catalogProvider.get(), cacheProvider.get(), coverArtProvider.get(), showRegistryProvider.get(), getRecentsProvider.get());
  }

  public static AutoUseCaseModule_ProvideGetChildrenUseCaseFactory create(
      Provider<ConfigRepository> configProvider, Provider<CatalogRepository> catalogProvider,
      Provider<MediaCatalogCache> cacheProvider, Provider<CoverArtResolver> coverArtProvider,
      Provider<ShowRegistry> showRegistryProvider,
      Provider<GetRecentsUseCase> getRecentsProvider) {
    return new AutoUseCaseModule_ProvideGetChildrenUseCaseFactory(configProvider, catalogProvider, cacheProvider, coverArtProvider, showRegistryProvider, getRecentsProvider);
  }

  public static GetChildrenUseCase provideGetChildrenUseCase(ConfigRepository config,
      CatalogRepository catalog, MediaCatalogCache cache, CoverArtResolver coverArt,
      ShowRegistry showRegistry, GetRecentsUseCase getRecents) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands back a null GetChildrenUseCase.
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideGetChildrenUseCase(config, catalog, cache, coverArt, showRegistry, getRecents));
  }
}
