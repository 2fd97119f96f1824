/*
 * Sets the seven injected fields of an NdtvAutoService: player factory, library session callback,
 * playback event listener, orchestrator, notification provider, environment detector and
 * analytics. One provider is kept per field. injectMembers asks each provider for a value and
 * writes it through the matching static inject method, one field at a time in a fixed order. The
 * static methods assign the service's fields directly, so those fields must be visible from this
 * package, and each one can also be called alone to set just its field.
 */
package com.ralnodor.ndtvauto.auto.media.service;

import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;
import com.ralnodor.ndtvauto.auto.media.notification.BrandedMediaNotificationProvider;
import com.ralnodor.ndtvauto.auto.media.player.AutoPlayerFactory;
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback;
import com.ralnodor.ndtvauto.auto.media.session.PlaybackEventListener;
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator;
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironmentDetector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The empty qualifier metadata records that none of the seven dependencies carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class NdtvAutoService_MembersInjector implements MembersInjector<NdtvAutoService> {
  // Each provider field pairs with one service field of the same type, and each is read only in
  // injectMembers.
  private final Provider<AutoPlayerFactory> playerFactoryProvider;

  private final Provider<AutoLibrarySessionCallback> libraryCallbackProvider;

  private final Provider<PlaybackEventListener> eventListenerProvider;

  private final Provider<PlaybackOrchestrator> orchestratorProvider;

  private final Provider<BrandedMediaNotificationProvider> notificationProvider;

  private final Provider<AutoEnvironmentDetector> environmentDetectorProvider;

  private final Provider<AutoAnalytics> analyticsProvider;

  public NdtvAutoService_MembersInjector(Provider<AutoPlayerFactory> playerFactoryProvider,
      Provider<AutoLibrarySessionCallback> libraryCallbackProvider,
      Provider<PlaybackEventListener> eventListenerProvider,
      Provider<PlaybackOrchestrator> orchestratorProvider,
      Provider<BrandedMediaNotificationProvider> notificationProvider,
      Provider<AutoEnvironmentDetector> environmentDetectorProvider,
      Provider<AutoAnalytics> analyticsProvider) {
    this.playerFactoryProvider = playerFactoryProvider;
    this.libraryCallbackProvider = libraryCallbackProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.notificationProvider = notificationProvider;
    this.environmentDetectorProvider = environmentDetectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Returns the general MembersInjector type, so callers depend only on injectMembers and not on
  // this class.
  public static MembersInjector<NdtvAutoService> create(
      Provider<AutoPlayerFactory> playerFactoryProvider,
      Provider<AutoLibrarySessionCallback> libraryCallbackProvider,
      Provider<PlaybackEventListener> eventListenerProvider,
      Provider<PlaybackOrchestrator> orchestratorProvider,
      Provider<BrandedMediaNotificationProvider> notificationProvider,
      Provider<AutoEnvironmentDetector> environmentDetectorProvider,
      Provider<AutoAnalytics> analyticsProvider) {
    return new NdtvAutoService_MembersInjector(playerFactoryProvider, libraryCallbackProvider, eventListenerProvider, orchestratorProvider, notificationProvider, environmentDetectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(NdtvAutoService instance) {
    // Fields are filled one after another, each provider's get() running just before its
    // assignment; if a provider throws, the fields set before it keep their values and the later
    // ones stay unassigned.
    injectPlayerFactory(instance, playerFactoryProvider.get());
    injectLibraryCallback(instance, libraryCallbackProvider.get());
    injectEventListener(instance, eventListenerProvider.get());
    injectOrchestrator(instance, orchestratorProvider.get());
    injectNotificationProvider(instance, notificationProvider.get());
    injectEnvironmentDetector(instance, environmentDetectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation names the service field this method writes; each inject method writes exactly
  // that one field.
  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.playerFactory")
  public static void injectPlayerFactory(NdtvAutoService instance, AutoPlayerFactory playerFactory) {
    // A plain assignment with no check, so whatever the provider returned is stored as is.
    instance.playerFactory = playerFactory;
  }

  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.libraryCallback")
  public static void injectLibraryCallback(NdtvAutoService instance,
      AutoLibrarySessionCallback libraryCallback) {
    // Only this field is set here; the callback is used once the service builds its session.
    instance.libraryCallback = libraryCallback;
  }

  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.eventListener")
  public static void injectEventListener(NdtvAutoService instance,
      PlaybackEventListener eventListener) {
    instance.eventListener = eventListener;
  }

  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.orchestrator")
  public static void injectOrchestrator(NdtvAutoService instance,
      PlaybackOrchestrator orchestrator) {
    instance.orchestrator = orchestrator;
  }

  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.notificationProvider")
  public static void injectNotificationProvider(NdtvAutoService instance,
      BrandedMediaNotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.environmentDetector")
  public static void injectEnvironmentDetector(NdtvAutoService instance,
      AutoEnvironmentDetector environmentDetector) {
    // Same pattern: assigns only the environment detector field.
    instance.environmentDetector = environmentDetector;
  }

  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService.analytics")
  public static void injectAnalytics(NdtvAutoService instance, AutoAnalytics analytics) {
    // Assigned last of the seven fields during injectMembers.
    instance.analytics = analytics;
  }
}
