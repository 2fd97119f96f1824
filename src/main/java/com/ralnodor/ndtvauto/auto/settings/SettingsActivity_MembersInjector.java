/*
 * Dagger members injector that sets SettingsActivity's analytics field. injectMembers() reads one
 * AutoAnalytics from the provider per call and writes it through injectAnalytics(), which assigns
 * the field directly. The field must therefore be non-private, and it is overwritten on every
 * injection.
 */
package com.ralnodor.ndtvauto.auto.settings;

import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AutoAnalytics> analyticsProvider;

  public SettingsActivity_MembersInjector(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<AutoAnalytics> analyticsProvider) {
    return new SettingsActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation records the target field's qualified name so tools can link this method to
  // SettingsActivity.analytics.
  @InjectedFieldSignature("com.ralnodor.ndtvauto.auto.settings.SettingsActivity.analytics")
  public static void injectAnalytics(SettingsActivity instance, AutoAnalytics analytics) {
    instance.analytics = analytics;
  }
}
