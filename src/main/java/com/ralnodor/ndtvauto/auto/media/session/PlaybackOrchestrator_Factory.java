/*
 * Dagger factory that assembles a PlaybackOrchestrator from nine dependencies: media, playlist and
 * section-playlist resolvers, a now-showing lookup, an audio pool, analytics, an album-art URI
 * mapper, a recents repository and a recent-recording use case. The constructor stores one
 * provider per dependency. get() calls the providers in a fixed order and passes the results to
 * newInstance, which calls the orchestrator's constructor in the same order. The scope metadata
 * names javax.inject.Singleton, so the component holding this factory is expected to cache the
 * result, while the factory itself builds a new orchestrator on every get().
 */
package com.ralnodor.ndtvauto.auto.media.session;

import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper;
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool;
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetNowShowingUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveMediaUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolvePlaylistUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveSectionPlaylistUseCase;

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
public final class PlaybackOrchestrator_Factory implements Factory<PlaybackOrchestrator> {
  private final Provider<ResolveMediaUseCase> resolveMediaProvider;

  private final Provider<ResolvePlaylistUseCase> resolvePlaylistProvider;

  private final Provider<ResolveSectionPlaylistUseCase> resolveSectionPlaylistProvider;

  private final Provider<GetNowShowingUseCase> getNowShowingProvider;

  private final Provider<VoxcastAudioPool> voxcastPoolProvider;

  private final Provider<AutoAnalytics> analyticsProvider;

  private final Provider<AlbumArtUriMapper> albumArtUriMapperProvider;

  private final Provider<RecentsRepository> recentsProvider;

  private final Provider<RecordRecentUseCase> recordRecentProvider;

  // The parameters are raw Provider types assigned to typed fields, which the SuppressWarnings
  // list permits. As a result, a provider passed in the wrong position still compiles, and the
  // mismatch only surfaces as a cast failure when get() uses its value.
  public PlaybackOrchestrator_Factory(Provider resolveMediaProvider,
      Provider resolvePlaylistProvider,
      Provider resolveSectionPlaylistProvider,
      Provider getNowShowingProvider,
      Provider voxcastPoolProvider, Provider analyticsProvider,
      Provider albumArtUriMapperProvider,
      Provider recentsProvider, Provider recordRecentProvider) {
    this.resolveMediaProvider = resolveMediaProvider;
    this.resolvePlaylistProvider = resolvePlaylistProvider;
    this.resolveSectionPlaylistProvider = resolveSectionPlaylistProvider;
    this.getNowShowingProvider = getNowShowingProvider;
    this.voxcastPoolProvider = voxcastPoolProvider;
    this.analyticsProvider = analyticsProvider;
    this.albumArtUriMapperProvider = albumArtUriMapperProvider;
    this.recentsProvider = recentsProvider;
    this.recordRecentProvider = recordRecentProvider;
  }

  @Override
  public PlaybackOrchestrator get() {
    // Providers are called left to right, so any provider that builds lazily is triggered in this
    // order. An exception from one provider stops construction before the later providers run.
    return newInstance(resolveMediaProvider.get(), resolvePlaylistProvider.get(), resolveSectionPlaylistProvider.get(), getNowShowingProvider.get(), voxcastPoolProvider.get(), analyticsProvider.get(), albumArtUriMapperProvider.get(), recentsProvider.get(), recordRecentProvider.get());
  }

  public static PlaybackOrchestrator_Factory create(
      Provider<ResolveMediaUseCase> resolveMediaProvider,
      Provider<ResolvePlaylistUseCase> resolvePlaylistProvider,
      Provider<ResolveSectionPlaylistUseCase> resolveSectionPlaylistProvider,
      Provider<GetNowShowingUseCase> getNowShowingProvider,
      Provider<VoxcastAudioPool> voxcastPoolProvider, Provider<AutoAnalytics> analyticsProvider,
      Provider<AlbumArtUriMapper> albumArtUriMapperProvider,
      Provider<RecentsRepository> recentsProvider,
      Provider<RecordRecentUseCase> recordRecentProvider) {
    return new PlaybackOrchestrator_Factory(resolveMediaProvider, resolvePlaylistProvider, resolveSectionPlaylistProvider, getNowShowingProvider, voxcastPoolProvider, analyticsProvider, albumArtUriMapperProvider, recentsProvider, recordRecentProvider);
  }

  // If the PlaybackOrchestrator constructor changes, this method, get() and create() must change
  // together so the nine arguments stay aligned.
  public static PlaybackOrchestrator newInstance(ResolveMediaUseCase resolveMedia,
      ResolvePlaylistUseCase resolvePlaylist,
      ResolveSectionPlaylistUseCase resolveSectionPlaylist, GetNowShowingUseCase getNowShowing,
      VoxcastAudioPool voxcastPool, AutoAnalytics analytics, AlbumArtUriMapper albumArtUriMapper,
      RecentsRepository recents, RecordRecentUseCase recordRecent) {
    return new PlaybackOrchestrator(resolveMedia, resolvePlaylist, resolveSectionPlaylist, getNowShowing, voxcastPool, analytics, albumArtUriMapper, recents, recordRecent);
  }
}
