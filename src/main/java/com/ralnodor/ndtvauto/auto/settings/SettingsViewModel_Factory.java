/*
 * Dagger factory for SettingsViewModel, built from an application context, a config repository, a
 * voices repository, preferences and an audio pool. Each get() requests all five values and passes
 * them to newInstance in constructor order. No scope is declared, so every get() yields a new view
 * model. Its lifetime is set by the view-model machinery that calls this factory, with the binding
 * registered in SettingsViewModel_HiltModules.
 */
package com.ralnodor.ndtvauto.auto.settings;

import android.content.Context;

import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool;
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences;
import com.ralnodor.ndtvauto.auto.domain.voices.VoxcastVoicesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the Context dependency as the application-qualified context rather
 * than an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<VoxcastVoicesRepository> voicesRepositoryProvider;

  private final Provider<VoxcastPreferences> preferencesProvider;

  private final Provider<VoxcastAudioPool> poolProvider;

  public SettingsViewModel_Factory(Provider contextProvider,
      Provider configRepositoryProvider,
      Provider voicesRepositoryProvider,
      Provider preferencesProvider, Provider poolProvider) {
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.voicesRepositoryProvider = voicesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.poolProvider = poolProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Values are read in field order, and a failing provider stops construction before the
    // remaining providers are called.
    return newInstance(contextProvider.get(), configRepositoryProvider.get(), voicesRepositoryProvider.get(), preferencesProvider.get(), poolProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<VoxcastVoicesRepository> voicesRepositoryProvider,
      Provider<VoxcastPreferences> preferencesProvider, Provider<VoxcastAudioPool> poolProvider) {
    return new SettingsViewModel_Factory(contextProvider, configRepositoryProvider, voicesRepositoryProvider, preferencesProvider, poolProvider);
  }

  // Static so that a caller can build the view model from explicit values without going through
  // the providers.
  public static SettingsViewModel newInstance(Context context, ConfigRepository configRepository,
      VoxcastVoicesRepository voicesRepository, VoxcastPreferences preferences,
      VoxcastAudioPool pool) {
    return new SettingsViewModel(context, configRepository, voicesRepository, preferences, pool);
  }
}
