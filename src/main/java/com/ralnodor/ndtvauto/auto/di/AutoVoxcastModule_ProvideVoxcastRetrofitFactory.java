/*
 * Builds the Retrofit bound under the VoxcastRetrofit qualifier from a Gson instance. get()
 * resolves Gson, and the static provideVoxcastRetrofit delegates to AutoVoxcastModule.INSTANCE,
 * throwing if the module returns null.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ralnodor.ndtvauto.auto.di.VoxcastRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoVoxcastModule_ProvideVoxcastRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  // The raw Gson provider is stored unchecked in the typed field.
  public AutoVoxcastModule_ProvideVoxcastRetrofitFactory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is cached here, so repeated calls invoke the module again unless the caller
    // wraps this factory.
    return provideVoxcastRetrofit(gsonProvider.get());
  }

  public static AutoVoxcastModule_ProvideVoxcastRetrofitFactory create(
      Provider<Gson> gsonProvider) {
    return new AutoVoxcastModule_ProvideVoxcastRetrofitFactory(gsonProvider);
  }

  public static Retrofit provideVoxcastRetrofit(Gson gson) {
    return Preconditions.checkNotNullFromProvides(AutoVoxcastModule.INSTANCE.provideVoxcastRetrofit(gson));
  }
}
