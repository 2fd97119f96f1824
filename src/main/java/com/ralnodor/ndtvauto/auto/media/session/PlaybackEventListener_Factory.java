/*
 * Dagger factory for PlaybackEventListener, whose only dependency is the playback orchestrator.
 * get() hands that orchestrator to newInstance, and whether every listener shares one orchestrator
 * depends on how that provider is bound.
 */
package com.ralnodor.ndtvauto.auto.media.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackEventListener_Factory implements Factory<PlaybackEventListener> {
  private final Provider<PlaybackOrchestrator> orchestratorProvider;

  public PlaybackEventListener_Factory(Provider orchestratorProvider) {
    this.orchestratorProvider = orchestratorProvider;
  }

  @Override
  public PlaybackEventListener get() {
    // The provider is read on each get(), not in the constructor, so the orchestrator is not
    // resolved until a listener is needed.
    return newInstance(orchestratorProvider.get());
  }

  public static PlaybackEventListener_Factory create(
      Provider<PlaybackOrchestrator> orchestratorProvider) {
    return new PlaybackEventListener_Factory(orchestratorProvider);
  }

  public static PlaybackEventListener newInstance(PlaybackOrchestrator orchestrator) {
    return new PlaybackEventListener(orchestrator);
  }
}
