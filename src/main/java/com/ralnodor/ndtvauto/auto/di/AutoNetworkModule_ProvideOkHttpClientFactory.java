/*
 * Supplies the OkHttpClient made by AutoNetworkModule.INSTANCE.provideOkHttpClient(). That method
 * takes no parameters, so the factory has no fields. create() returns
 * OkHttpClientInstance.INSTANCE, and get() calls the static provide method.
 */
package com.ralnodor.ndtvauto.auto.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import unnamed.OkHttpClientInstance;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static AutoNetworkModule_ProvideOkHttpClientFactory create() {
    return OkHttpClientInstance.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AutoNetworkModule.INSTANCE.provideOkHttpClient());
  }
}
