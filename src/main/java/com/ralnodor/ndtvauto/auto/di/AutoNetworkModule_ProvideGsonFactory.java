/*
 * Hands out the Gson instance built by AutoNetworkModule.INSTANCE.provideGson(), which needs no
 * inputs. create() returns the object held in GsonInstance.INSTANCE, and get() goes through the
 * null-checked static method.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.GsonInstance;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static AutoNetworkModule_ProvideGsonFactory create() {
    return GsonInstance.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(AutoNetworkModule.INSTANCE.provideGson());
  }
}
