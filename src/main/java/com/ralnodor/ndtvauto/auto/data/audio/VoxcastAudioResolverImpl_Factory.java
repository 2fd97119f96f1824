/*
 * Produces VoxcastAudioResolverImpl objects from an audio API, a ConfigRepository and
 * VoxcastPreferences, reading one value from each Provider per get() call. The Singleton scope in
 * the annotations is only recorded here: get() itself caches nothing and constructs a fresh
 * resolver every time it runs. create() is the typed way to build the factory, while newInstance()
 * is the plain constructor call that get() delegates to.
 */
package com.ralnodor.ndtvauto.auto.data.audio;

import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoxcastAudioResolverImpl_Factory implements Factory<VoxcastAudioResolverImpl> {
  private final Provider<VoxcastAudioApi> apiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<VoxcastPreferences> preferencesProvider;

  // The parameters are raw Provider types, so the field assignments are unchecked; the suppressed
  // "unchecked" and "rawtypes" warnings cover this, and create() keeps callers type-checked.
  public VoxcastAudioResolverImpl_Factory(Provider apiProvider,
      Provider configRepositoryProvider,
      Provider preferencesProvider) {
    this.apiProvider = apiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VoxcastAudioResolverImpl get() {
    return newInstance(apiProvider.get(), configRepositoryProvider.get(), preferencesProvider.get());
  }

  public static VoxcastAudioResolverImpl_Factory create(Provider<VoxcastAudioApi> apiProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<VoxcastPreferences> preferencesProvider) {
    return new VoxcastAudioResolverImpl_Factory(apiProvider, configRepositoryProvider, preferencesProvider);
  }

  public static VoxcastAudioResolverImpl newInstance(VoxcastAudioApi api,
      ConfigRepository configRepository, VoxcastPreferences preferences) {
    return new VoxcastAudioResolverImpl(api, configRepository, preferences);
  }
}
