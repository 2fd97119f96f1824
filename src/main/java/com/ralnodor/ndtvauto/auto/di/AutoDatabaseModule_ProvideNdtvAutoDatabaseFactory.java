/*
 * Produces the NdtvAutoDatabase by passing the application Context to
 * AutoDatabaseModule.INSTANCE.provideNdtvAutoDatabase. The Context comes from a provider held by
 * the factory. get() reads it and calls the static provide method, which rejects a null database.
 * The metadata declares Singleton scope, but the factory itself calls the module on every get().
 */
package com.ralnodor.ndtvauto.auto.di;

import android.content.Context;

import com.ralnodor.ndtvauto.auto.data.db.NdtvAutoDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory implements Factory<NdtvAutoDatabase> {
  private final Provider<Context> contextProvider;

  public AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NdtvAutoDatabase get() {
    return provideNdtvAutoDatabase(contextProvider.get());
  }

  public static AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory(contextProvider);
  }

  public static NdtvAutoDatabase provideNdtvAutoDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(AutoDatabaseModule.INSTANCE.provideNdtvAutoDatabase(context));
  }
}
