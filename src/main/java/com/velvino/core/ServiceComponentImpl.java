/*
 * Fills every injected field of an NdtvAutoService. Objects used only by the service are
 * constructed anew on each injection: the player factory, the session callback with its browse
 * tree controller and item mapper, the event listener and the notification provider. Use cases,
 * the orchestrator, the environment detector, analytics and branding come from the singleton
 * component's providers.
 */
package com.velvino.core;

import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetBrowseRootUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.SearchMediaUseCase;
import com.ralnodor.ndtvauto.auto.media.browse.BrowseTreeController;
import com.ralnodor.ndtvauto.auto.media.mapper.Media3ItemMapper;
import com.ralnodor.ndtvauto.auto.media.notification.BrandedMediaNotificationProvider;
import com.ralnodor.ndtvauto.auto.media.player.AutoPlayerFactory;
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService;
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService_MembersInjector;
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback;
import com.ralnodor.ndtvauto.auto.media.session.PlaybackEventListener;
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator;
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironmentDetector;
import com.ralnodor.ndtvauto.auto.platform.BrandingProvider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ServiceComponentImpl extends NdtvApplication_HiltComponents.ServiceC {
  private final SingletonComponentImpl singletonCImpl;

  private final ServiceComponentImpl serviceCImpl = this;

  public ServiceComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public final void injectNdtvAutoService(NdtvAutoService service) {
    // The Context comes from the ApplicationContextModule held by the singleton component, not
    // from the service. The player factory therefore receives the application context.
    NdtvAutoService_MembersInjector.injectPlayerFactory(service, new AutoPlayerFactory(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl))));
    // Assembles the browse tree controller from the three use cases, a Media3ItemMapper around the
    // album-art mapper, the environment detector and the context. It then wraps that controller,
    // the orchestrator and analytics in the session callback.
    NdtvAutoService_MembersInjector.injectLibraryCallback(service, new AutoLibrarySessionCallback(new BrowseTreeController((GetBrowseRootUseCase) singletonCImpl.getBrowseRootUseCaseProvider.get(), (GetChildrenUseCase) singletonCImpl.getChildrenUseCaseProvider.get(), (SearchMediaUseCase) singletonCImpl.searchMediaUseCaseProvider.get(), new Media3ItemMapper((AlbumArtUriMapper) singletonCImpl.albumArtUriMapperProvider.get()), (AutoEnvironmentDetector) singletonCImpl.autoEnvironmentDetectorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl))), (PlaybackOrchestrator) singletonCImpl.playbackOrchestratorProvider.get(), (AutoAnalytics) singletonCImpl.autoAnalyticsProvider.get()));
    // playbackOrchestratorProvider is wrapped in DoubleCheck, so the callback, this listener and
    // the orchestrator field all receive one shared orchestrator.
    NdtvAutoService_MembersInjector.injectEventListener(service, new PlaybackEventListener((PlaybackOrchestrator) singletonCImpl.playbackOrchestratorProvider.get()));
    NdtvAutoService_MembersInjector.injectOrchestrator(service, (PlaybackOrchestrator) singletonCImpl.playbackOrchestratorProvider.get());
    // A new notification provider is built per injection. Branding comes from a
    // DoubleCheck-wrapped provider, so it is shared.
    NdtvAutoService_MembersInjector.injectNotificationProvider(service, new BrandedMediaNotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (BrandingProvider) singletonCImpl.brandingProviderProvider.get()));
    // The detector provider is DoubleCheck-wrapped, so this field holds the same instance the
    // browse tree controller got above.
    NdtvAutoService_MembersInjector.injectEnvironmentDetector(service, (AutoEnvironmentDetector) singletonCImpl.autoEnvironmentDetectorProvider.get());
    NdtvAutoService_MembersInjector.injectAnalytics(service, (AutoAnalytics) singletonCImpl.autoAnalyticsProvider.get());
  }
}
