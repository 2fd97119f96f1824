/*
 * Exposes the RecentsRepository interface by passing a RecentsRepositoryImpl to
 * AutoRepositoryModule.Companion.provideRecentsRepository. The impl comes from a provider;
 * RecentsRepositoryImpl_Factory builds that type from a RecentsDao and a RecentMediaMapper. get()
 * fetches the impl on every call, and the static method null-checks what the companion returns.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.data.recents.RecentsRepositoryImpl;
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory implements Factory<RecentsRepository> {
  private final Provider<RecentsRepositoryImpl> implProvider;

  public AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory(
      Provider<RecentsRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RecentsRepository get() {
    // Each call pulls the impl from the provider before handing it to the binding method.
    return provideRecentsRepository(implProvider.get());
  }

  public static AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory create(
      Provider<RecentsRepositoryImpl> implProvider) {
    return new AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory(implProvider);
  }

  public static RecentsRepository provideRecentsRepository(RecentsRepositoryImpl impl) {
    // A null from the companion becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AutoRepositoryModule.Companion.provideRecentsRepository(impl));
  }
}
