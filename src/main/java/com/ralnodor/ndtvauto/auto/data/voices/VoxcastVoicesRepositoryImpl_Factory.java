/*
 * Creates VoxcastVoicesRepositoryImpl around a VoxcastVoicesApi taken from a provider, which is
 * stored by the constructor or by create(). The metadata marks it Singleton, but the factory keeps
 * no instance: each get() asks the provider for the API and calls newInstance().
 */
package com.ralnodor.ndtvauto.auto.data.voices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VoxcastVoicesRepositoryImpl_Factory implements Factory<VoxcastVoicesRepositoryImpl> {
  private final Provider<VoxcastVoicesApi> apiProvider;

  public VoxcastVoicesRepositoryImpl_Factory(Provider<VoxcastVoicesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VoxcastVoicesRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static VoxcastVoicesRepositoryImpl_Factory create(
      Provider<VoxcastVoicesApi> apiProvider) {
    return new VoxcastVoicesRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Usable directly when an API object is already at hand.
   */
  public static VoxcastVoicesRepositoryImpl newInstance(VoxcastVoicesApi api) {
    return new VoxcastVoicesRepositoryImpl(api);
  }
}
