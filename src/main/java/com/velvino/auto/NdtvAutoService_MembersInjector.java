/*
 * Fills four fields of an NdtvAutoService with lazy handles to its config, analytics, list and
 * now-showing dependencies. The constructor, or one of the create overloads, stores one provider
 * per dependency. injectMembers then wraps each provider in a Lazy and passes it to a static
 * setter that writes the matching field. Nothing is built at injection time: each dependency is
 * created only when the service first calls get on its Lazy.
 */
package com.velvino.auto;

import com.velvino.auto.analytics.AutoAnalyticsService;
import com.velvino.auto.repository.ConfigRepository;
import com.velvino.auto.repository.ListRepository;
import com.velvino.auto.repository.NowShowingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NdtvAutoService_MembersInjector implements MembersInjector<NdtvAutoService> {
  // Providers are stored, not resolved, so creating this injector never builds a repository or the
  // analytics service.
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AutoAnalyticsService> analyticsServiceProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<NowShowingRepository> nowShowingRepositoryProvider;

  public NdtvAutoService_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AutoAnalyticsService> analyticsServiceProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<NowShowingRepository> nowShowingRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.nowShowingRepositoryProvider = nowShowingRepositoryProvider;
  }

  public static MembersInjector<NdtvAutoService> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AutoAnalyticsService> analyticsServiceProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<NowShowingRepository> nowShowingRepositoryProvider) {
    return new NdtvAutoService_MembersInjector(configRepositoryProvider, analyticsServiceProvider, listRepositoryProvider, nowShowingRepositoryProvider);
  }

  // Overload for javax.inject providers: each one is adapted into Dagger's Provider type and then
  // handled exactly like the other create.
  public static MembersInjector<NdtvAutoService> create(
      javax.inject.Provider<ConfigRepository> configRepositoryProvider,
      javax.inject.Provider<AutoAnalyticsService> analyticsServiceProvider,
      javax.inject.Provider<ListRepository> listRepositoryProvider,
      javax.inject.Provider<NowShowingRepository> nowShowingRepositoryProvider) {
    return new NdtvAutoService_MembersInjector(Providers.asDaggerProvider(configRepositoryProvider), Providers.asDaggerProvider(analyticsServiceProvider), Providers.asDaggerProvider(listRepositoryProvider), Providers.asDaggerProvider(nowShowingRepositoryProvider));
  }

  @Override
  public void injectMembers(NdtvAutoService instance) {
    // DoubleCheck.lazy wraps a provider so that the first get calls it and later gets return that
    // same cached value. A fresh Lazy is made on each injectMembers call, so each injected
    // instance gets its own cache, though the provider itself may still return a shared object.
    injectConfigRepository(instance, DoubleCheck.lazy(configRepositoryProvider));
    injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    injectListRepository(instance, DoubleCheck.lazy(listRepositoryProvider));
    injectNowShowingRepository(instance, DoubleCheck.lazy(nowShowingRepositoryProvider));
  }

  @InjectedFieldSignature("com.velvino.auto.NdtvAutoService.configRepository")
  public static void injectConfigRepository(NdtvAutoService instance,
      Lazy<ConfigRepository> configRepository) {
    // Assigns straight to the field, so the field on NdtvAutoService must stay visible to this
    // package and be typed Lazy<ConfigRepository>. The three setters below follow the same rule
    // for their fields.
    instance.configRepository = configRepository;
  }

  @InjectedFieldSignature("com.velvino.auto.NdtvAutoService.analyticsService")
  public static void injectAnalyticsService(NdtvAutoService instance,
      Lazy<AutoAnalyticsService> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("com.velvino.auto.NdtvAutoService.listRepository")
  public static void injectListRepository(NdtvAutoService instance,
      Lazy<ListRepository> listRepository) {
    instance.listRepository = listRepository;
  }

  @InjectedFieldSignature("com.velvino.auto.NdtvAutoService.nowShowingRepository")
  public static void injectNowShowingRepository(NdtvAutoService instance,
      Lazy<NowShowingRepository> nowShowingRepository) {
    instance.nowShowingRepository = nowShowingRepository;
  }
}
