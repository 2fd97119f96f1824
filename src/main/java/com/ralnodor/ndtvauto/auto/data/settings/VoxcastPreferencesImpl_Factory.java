/*
 * Creates VoxcastPreferencesImpl from an Android Context obtained through a provider. The
 * qualifier metadata names the Hilt ApplicationContext qualifier, so the Context requested is the
 * application one. The Singleton metadata declares a scope, while get() still constructs a new
 * object per call.
 */
package com.ralnodor.ndtvauto.auto.data.settings;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VoxcastPreferencesImpl_Factory implements Factory<VoxcastPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public VoxcastPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoxcastPreferencesImpl get() {
    // The Context is read from the provider on each call.
    return newInstance(contextProvider.get());
  }

  public static VoxcastPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new VoxcastPreferencesImpl_Factory(contextProvider);
  }

  public static VoxcastPreferencesImpl newInstance(Context context) {
    return new VoxcastPreferencesImpl(context);
  }
}
