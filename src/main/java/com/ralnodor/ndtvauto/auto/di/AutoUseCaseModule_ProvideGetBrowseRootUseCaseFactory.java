/*
 * Builds a GetBrowseRootUseCase from a ConfigRepository and a RecentsRepository. get() resolves
 * both repositories from their providers and hands them to the static provideGetBrowseRootUseCase.
 * That method delegates construction to the AutoUseCaseModule instance and rejects a null result
 * with a NullPointerException.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetBrowseRootUseCase;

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
public final class AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory implements Factory<GetBrowseRootUseCase> {
  private final Provider<ConfigRepository> configProvider;

  private final Provider<RecentsRepository> recentsProvider;

  // The raw Provider parameters are stored in typed fields without checks, which is why unchecked
  // and rawtypes warnings are suppressed on the class.
  public AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory(
      Provider configProvider,
      Provider recentsProvider) {
    this.configProvider = configProvider;
    this.recentsProvider = recentsProvider;
  }

  @Override
  public GetBrowseRootUseCase get() {
    // Nothing is cached here: every call queries both providers again and calls the module method
    // anew, so whether one instance is shared depends on how the caller wraps this factory.
    return provideGetBrowseRootUseCase(configProvider.get(), recentsProvider.get());
  }

  public static AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory create(
      Provider<ConfigRepository> configProvider,
      Provider<RecentsRepository> recentsProvider) {
    return new AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory(configProvider, recentsProvider);
  }

  public static GetBrowseRootUseCase provideGetBrowseRootUseCase(ConfigRepository config,
      RecentsRepository recents) {
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideGetBrowseRootUseCase(config, recents));
  }
}
