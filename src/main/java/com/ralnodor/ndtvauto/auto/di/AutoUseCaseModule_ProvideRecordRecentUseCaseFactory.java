/*
 * Provides a RecordRecentUseCase backed by a RecentsRepository: get() resolves the repository and
 * forwards it through the static provideRecordRecentUseCase to AutoUseCaseModule.INSTANCE.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase;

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
public final class AutoUseCaseModule_ProvideRecordRecentUseCaseFactory implements Factory<RecordRecentUseCase> {
  private final Provider<RecentsRepository> recentsProvider;

  // The raw Provider is kept in a typed field without checks, so a provider of the wrong type
  // fails with a ClassCastException only when get() is called.
  public AutoUseCaseModule_ProvideRecordRecentUseCaseFactory(
      Provider recentsProvider) {
    this.recentsProvider = recentsProvider;
  }

  @Override
  public RecordRecentUseCase get() {
    return provideRecordRecentUseCase(recentsProvider.get());
  }

  public static AutoUseCaseModule_ProvideRecordRecentUseCaseFactory create(
      Provider<RecentsRepository> recentsProvider) {
    return new AutoUseCaseModule_ProvideRecordRecentUseCaseFactory(recentsProvider);
  }

  public static RecordRecentUseCase provideRecordRecentUseCase(RecentsRepository recents) {
    // No null check wraps this call, so the module's return value goes back unchanged.
    return AutoUseCaseModule.INSTANCE.provideRecordRecentUseCase(recents);
  }
}
