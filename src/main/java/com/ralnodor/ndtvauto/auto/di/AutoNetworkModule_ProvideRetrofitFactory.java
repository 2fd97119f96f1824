/*
 * Builds the Retrofit instance from an OkHttpClient and a Gson, each fetched through its own
 * provider and handed to AutoNetworkModule.INSTANCE.provideRetrofit. Retrofit is also the type the
 * ApiService factory takes through its provider. get() requests both inputs on every call, and the
 * static provideRetrofit null-checks the module result.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AutoNetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested before Gson because Java evaluates arguments left to right.
    return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static AutoNetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AutoNetworkModule_ProvideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AutoNetworkModule.INSTANCE.provideRetrofit(okHttpClient, gson));
  }
}
