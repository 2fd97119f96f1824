/*
 * Root of the component tree. It holds the application context module and one Provider per
 * app-wide binding; each provider is a SwitchingProvider given this component and a binding id.
 * Providers wrapped in DoubleCheck share one instance, and the rest return whatever the
 * SwitchingProvider yields on each get. Child retained and service components come from the two
 * builder methods. Both receive this instance, and consumers read the public provider fields
 * directly.
 */
package com.velvino.core;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

import unnamed.SwitchingProvider;

public final class SingletonComponentImpl extends NdtvApplication_HiltComponents.SingletonC {
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference handed to child builders.
   */
  private final SingletonComponentImpl singletonCImpl = this;

  // Providers without a known binding type are named after the binding id they resolve.
  public final Provider autoAnalyticsProvider;

  public final Provider binding4Provider;

  public final Provider binding5Provider;

  public final Provider binding3Provider;

  public final Provider binding2Provider;

  public final Provider binding6Provider;

  public final Provider binding7Provider;

  /**
   * Uses binding id 1 and is DoubleCheck-wrapped, so one config repository lives as long as this
   * component.
   */
  public final Provider configRepositoryProvider;

  public final Provider binding10Provider;

  public final Provider binding9Provider;

  public final Provider binding8Provider;

  public final Provider binding11Provider;

  public final Provider binding14Provider;

  public final Provider binding13Provider;

  public final Provider binding12Provider;

  public final Provider binding19Provider;

  public final Provider binding18Provider;

  public final Provider binding17Provider;

  public final Provider binding16Provider;

  /**
   * The named fields do not carry their id in the name. For example, this one uses id 15,
   * getChildrenUseCaseProvider uses 20 and searchMediaUseCaseProvider uses 27, so look a binding
   * up by the id in the constructor.
   */
  public final Provider getBrowseRootUseCaseProvider;

  public final Provider voxcastVoicesRepositoryProvider;

  public final Provider albumArtUriMapperProvider;

  public final Provider binding21Provider;

  public final Provider voxcastAudioPoolProvider;

  public final Provider voxcastPreferencesProvider;

  public final Provider binding26Provider;

  public final Provider getChildrenUseCaseProvider;

  public final Provider binding28Provider;

  public final Provider searchMediaUseCaseProvider;

  public final Provider autoEnvironmentDetectorProvider;

  public final Provider binding31Provider;

  public final Provider binding32Provider;

  public final Provider binding33Provider;

  public final Provider binding35Provider;

  public final Provider binding34Provider;

  public final Provider binding36Provider;

  /**
   * Uses id 30, wrapped in DoubleCheck; ServiceComponentImpl relies on receiving the same
   * orchestrator from every get.
   */
  public final Provider playbackOrchestratorProvider;

  public final Provider brandingProviderProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // The constructor only creates providers and calls get on none of them, so no binding is built
    // during construction. autoAnalyticsProvider takes id 0 and is not wrapped.
    autoAnalyticsProvider = new SwitchingProvider(this, 0);
    binding4Provider = new SwitchingProvider(this, 4);
    binding5Provider = new SwitchingProvider(this, 5);
    binding3Provider = new SwitchingProvider(this, 3);
    binding2Provider = new SwitchingProvider(this, 2);
    binding6Provider = new SwitchingProvider(this, 6);
    // Nine providers are wrapped in DoubleCheck: ids 7, 1, 23, 21, 24, 28, 29, 35 and 37. Each
    // creates its value once and returns it for the life of this component. The other providers
    // get no such wrapping here.
    binding7Provider = DoubleCheck.provider(new SwitchingProvider(this, 7));
    configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    binding10Provider = new SwitchingProvider(this, 10);
    binding9Provider = new SwitchingProvider(this, 9);
    binding8Provider = new SwitchingProvider(this, 8);
    binding11Provider = new SwitchingProvider(this, 11);
    binding14Provider = new SwitchingProvider(this, 14);
    binding13Provider = new SwitchingProvider(this, 13);
    binding12Provider = new SwitchingProvider(this, 12);
    binding19Provider = new SwitchingProvider(this, 19);
    binding18Provider = new SwitchingProvider(this, 18);
    binding17Provider = new SwitchingProvider(this, 17);
    binding16Provider = new SwitchingProvider(this, 16);
    getBrowseRootUseCaseProvider = new SwitchingProvider(this, 15);
    voxcastVoicesRepositoryProvider = new SwitchingProvider(this, 22);
    // The album-art mapper (id 23) is created once and shared by every Media3ItemMapper built in
    // ServiceComponentImpl.
    albumArtUriMapperProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
    binding21Provider = DoubleCheck.provider(new SwitchingProvider(this, 21));
    voxcastAudioPoolProvider = DoubleCheck.provider(new SwitchingProvider(this, 24));
    voxcastPreferencesProvider = new SwitchingProvider(this, 25);
    binding26Provider = new SwitchingProvider(this, 26);
    getChildrenUseCaseProvider = new SwitchingProvider(this, 20);
    binding28Provider = DoubleCheck.provider(new SwitchingProvider(this, 28));
    searchMediaUseCaseProvider = new SwitchingProvider(this, 27);
    autoEnvironmentDetectorProvider = DoubleCheck.provider(new SwitchingProvider(this, 29));
    binding31Provider = new SwitchingProvider(this, 31);
    binding32Provider = new SwitchingProvider(this, 32);
    binding33Provider = new SwitchingProvider(this, 33);
    binding35Provider = DoubleCheck.provider(new SwitchingProvider(this, 35));
    binding34Provider = new SwitchingProvider(this, 34);
    binding36Provider = new SwitchingProvider(this, 36);
    playbackOrchestratorProvider = DoubleCheck.provider(new SwitchingProvider(this, 30));
    brandingProviderProvider = DoubleCheck.provider(new SwitchingProvider(this, 37));
  }

  /**
   * Static accessor for the private module. ServiceComponentImpl uses it to obtain the Context
   * through ApplicationContextModule_ProvideContextFactory.
   */
  public static ApplicationContextModule getApplicationContextModule(SingletonComponentImpl component) {
    return component.applicationContextModule;
  }

  @Override
  public final void injectNdtvApplication(NdtvApplication application) {
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set on every call, so no value is contributed for this flag.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder per call, each tied to this singleton component.
    return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a new builder per call; every service component built from it shares these singleton
    // providers.
    return new ServiceComponentBuilderImpl(singletonCImpl);
  }
}
