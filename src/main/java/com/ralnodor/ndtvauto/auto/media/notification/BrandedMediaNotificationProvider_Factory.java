/*
 * Builds BrandedMediaNotificationProvider objects from the application Context and a
 * BrandingProvider. The two providers are stored at construction. Each get() resolves both in that
 * order and passes them to newInstance, which calls the BrandedMediaNotificationProvider
 * constructor, so every call yields a new notification provider.
 */
package com.ralnodor.ndtvauto.auto.media.notification;

import android.content.Context;

import com.ralnodor.ndtvauto.auto.platform.BrandingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the Context dependency is qualified as the application context; the BrandingProvider
 * dependency has no qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BrandedMediaNotificationProvider_Factory implements Factory<BrandedMediaNotificationProvider> {
  private final Provider<Context> contextProvider;

  // Despite its name, this field holds a Provider of BrandingProvider, not the branding object
  // itself; get() must be called on it to obtain one.
  private final Provider<BrandingProvider> brandingProvider;

  public BrandedMediaNotificationProvider_Factory(Provider<Context> contextProvider,
      Provider<BrandingProvider> brandingProvider) {
    this.contextProvider = contextProvider;
    this.brandingProvider = brandingProvider;
  }

  @Override
  public BrandedMediaNotificationProvider get() {
    // The context is resolved before the branding, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), brandingProvider.get());
  }

  public static BrandedMediaNotificationProvider_Factory create(
      Provider<Context> contextProvider, Provider<BrandingProvider> brandingProvider) {
    return new BrandedMediaNotificationProvider_Factory(contextProvider, brandingProvider);
  }

  public static BrandedMediaNotificationProvider newInstance(Context context,
      BrandingProvider branding) {
    return new BrandedMediaNotificationProvider(context, branding);
  }
}
