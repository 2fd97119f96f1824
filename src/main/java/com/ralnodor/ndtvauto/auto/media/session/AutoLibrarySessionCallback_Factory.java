/*
 * Dagger factory that builds an AutoLibrarySessionCallback from three providers: a browse tree
 * controller, a playback orchestrator and an analytics object. The constructor only stores the
 * providers. Each get() asks every provider for a value and passes the three to newInstance, which
 * calls the callback's constructor. create() builds the factory, and newInstance() builds a
 * callback directly from values the caller already holds. No scope is declared, so this factory
 * caches nothing.
 */
package com.ralnodor.ndtvauto.auto.media.session;

import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;
import com.ralnodor.ndtvauto.auto.media.browse.BrowseTreeController;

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
public final class AutoLibrarySessionCallback_Factory implements Factory<AutoLibrarySessionCallback> {
  private final Provider<BrowseTreeController> browseTreeProvider;

  private final Provider<PlaybackOrchestrator> orchestratorProvider;

  private final Provider<AutoAnalytics> analyticsProvider;

  public AutoLibrarySessionCallback_Factory(Provider browseTreeProvider,
      Provider orchestratorProvider,
      Provider analyticsProvider) {
    this.browseTreeProvider = browseTreeProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AutoLibrarySessionCallback get() {
    // Provider order matches the constructor parameters: browse tree, orchestrator, analytics.
    return newInstance(browseTreeProvider.get(), orchestratorProvider.get(), analyticsProvider.get());
  }

  public static AutoLibrarySessionCallback_Factory create(
      Provider<BrowseTreeController> browseTreeProvider,
      Provider<PlaybackOrchestrator> orchestratorProvider,
      Provider<AutoAnalytics> analyticsProvider) {
    return new AutoLibrarySessionCallback_Factory(browseTreeProvider, orchestratorProvider, analyticsProvider);
  }

  public static AutoLibrarySessionCallback newInstance(BrowseTreeController browseTree,
      PlaybackOrchestrator orchestrator, AutoAnalytics analytics) {
    return new AutoLibrarySessionCallback(browseTree, orchestrator, analytics);
  }
}
