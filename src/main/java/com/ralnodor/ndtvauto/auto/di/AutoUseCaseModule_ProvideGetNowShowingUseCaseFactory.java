/*
 * Supplies a GetNowShowingUseCase built from a single EpgRepository: get() resolves the repository
 * and passes it through the static provideGetNowShowingUseCase to AutoUseCaseModule.INSTANCE.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.EpgRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetNowShowingUseCase;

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
public final class AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory implements Factory<GetNowShowingUseCase> {
  private final Provider<EpgRepository> epgProvider;

  public AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory(
      Provider epgProvider) {
    this.epgProvider = epgProvider;
  }

  @Override
  public GetNowShowingUseCase get() {
    // The repository is fetched again on every call, and this factory keeps no instance between
    // calls.
    return provideGetNowShowingUseCase(epgProvider.get());
  }

  public static AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory create(
      Provider<EpgRepository> epgProvider) {
    return new AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory(epgProvider);
  }

  public static GetNowShowingUseCase provideGetNowShowingUseCase(EpgRepository epg) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideGetNowShowingUseCase(epg));
  }
}
