/*
 * Exposes the VoxcastVoicesApi from the VoxcastRetrofit-qualified Retrofit, the same kind of
 * dependency the audio API factory uses. get() resolves it, and the static provideVoxcastVoicesApi
 * delegates to AutoVoxcastModule.INSTANCE.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.data.voices.VoxcastVoicesApi;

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
public final class AutoVoxcastModule_ProvideVoxcastVoicesApiFactory implements Factory<VoxcastVoicesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AutoVoxcastModule_ProvideVoxcastVoicesApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoxcastVoicesApi get() {
    // The Retrofit provider is consulted on every call. Whether this API and the audio API share
    // one Retrofit depends on that provider, not on this factory.
    return provideVoxcastVoicesApi(retrofitProvider.get());
  }

  public static AutoVoxcastModule_ProvideVoxcastVoicesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AutoVoxcastModule_ProvideVoxcastVoicesApiFactory(retrofitProvider);
  }

  public static VoxcastVoicesApi provideVoxcastVoicesApi(Retrofit retrofit) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AutoVoxcastModule.INSTANCE.provideVoxcastVoicesApi(retrofit));
  }
}
