/*
 * Builds VoxcastAudioPoolImpl objects for Dagger from a resolver and a coroutine dispatcher, each
 * read from its own Provider at the moment get() runs. create() wraps two typed providers in a
 * factory, get() resolves both and hands them to newInstance(), and newInstance() calls the
 * constructor directly, so code that already holds both values can skip the providers.
 */
package com.ralnodor.ndtvauto.auto.data.audio;

import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ralnodor.ndtvauto.auto.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoxcastAudioPoolImpl_Factory implements Factory<VoxcastAudioPoolImpl> {
  private final Provider<VoxcastAudioResolver> resolverProvider;

  // The dispatcher is the one tagged with the IoDispatcher qualifier listed in the class's
  // qualifier metadata, not just any dispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VoxcastAudioPoolImpl_Factory(Provider resolverProvider,
      Provider ioDispatcherProvider) {
    this.resolverProvider = resolverProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VoxcastAudioPoolImpl get() {
    return newInstance(resolverProvider.get(), ioDispatcherProvider.get());
  }

  public static VoxcastAudioPoolImpl_Factory create(
      Provider<VoxcastAudioResolver> resolverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VoxcastAudioPoolImpl_Factory(resolverProvider, ioDispatcherProvider);
  }

  public static VoxcastAudioPoolImpl newInstance(VoxcastAudioResolver resolver,
      CoroutineDispatcher ioDispatcher) {
    return new VoxcastAudioPoolImpl(resolver, ioDispatcher);
  }
}
