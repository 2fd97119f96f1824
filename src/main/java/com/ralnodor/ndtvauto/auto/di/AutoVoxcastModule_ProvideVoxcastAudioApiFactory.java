/*
 * Exposes the VoxcastAudioApi by handing a Retrofit instance to AutoVoxcastModule.INSTANCE. get()
 * resolves the Retrofit from its provider, and the static provideVoxcastAudioApi enforces a
 * non-null result.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioApi;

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
public final class AutoVoxcastModule_ProvideVoxcastAudioApiFactory implements Factory<VoxcastAudioApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AutoVoxcastModule_ProvideVoxcastAudioApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoxcastAudioApi get() {
    // Each call fetches the Retrofit again and has the module create the API anew.
    return provideVoxcastAudioApi(retrofitProvider.get());
  }

  public static AutoVoxcastModule_ProvideVoxcastAudioApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AutoVoxcastModule_ProvideVoxcastAudioApiFactory(retrofitProvider);
  }

  public static VoxcastAudioApi provideVoxcastAudioApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AutoVoxcastModule.INSTANCE.provideVoxcastAudioApi(retrofit));
  }
}
