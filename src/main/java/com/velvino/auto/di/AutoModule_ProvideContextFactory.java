/*
 * Supplies an application-qualified Context to Dagger by passing an Application, taken from an
 * upstream provider, to the AutoModule instance's provideContext method. get() asks the provider
 * for the Application on every call and hands it to the static provideContext, which rejects a
 * null result.
 */
package com.velvino.auto.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AutoModule_ProvideContextFactory implements Factory<Context> {
  private final AutoModule module;

  private final Provider<Application> applicationProvider;

  public AutoModule_ProvideContextFactory(AutoModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  /**
   * This overload accepts a javax.inject.Provider and adapts it to Dagger's own Provider type, so
   * both kinds of caller reach the same constructor.
   */
  public static AutoModule_ProvideContextFactory create(AutoModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new AutoModule_ProvideContextFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AutoModule_ProvideContextFactory create(AutoModule module,
      Provider<Application> applicationProvider) {
    return new AutoModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * This is static, so it can be called without a factory instance; checkNotNullFromProvides
   * throws if the module returns null.
   */
  public static Context provideContext(AutoModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
