/*
 * Builds a ResolveSectionPlaylistUseCase on top of a GetChildrenUseCase, so creating it also
 * requires the GetChildrenUseCase and all of that use case's dependencies. get() resolves the
 * children use case and delegates to AutoUseCaseModule.INSTANCE via the static
 * provideResolveSectionPlaylistUseCase.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveSectionPlaylistUseCase;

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
public final class AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory implements Factory<ResolveSectionPlaylistUseCase> {
  private final Provider<GetChildrenUseCase> getChildrenProvider;

  public AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory(
      Provider getChildrenProvider) {
    this.getChildrenProvider = getChildrenProvider;
  }

  @Override
  public ResolveSectionPlaylistUseCase get() {
    // Each call asks the provider again. Whether the same GetChildrenUseCase comes back depends on
    // that provider, not on this factory.
    return provideResolveSectionPlaylistUseCase(getChildrenProvider.get());
  }

  public static AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory create(
      Provider<GetChildrenUseCase> getChildrenProvider) {
    return new AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory(getChildrenProvider);
  }

  public static ResolveSectionPlaylistUseCase provideResolveSectionPlaylistUseCase(
      GetChildrenUseCase getChildren) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AutoUseCaseModule.INSTANCE.provideResolveSectionPlaylistUseCase(getChildren));
  }
}
