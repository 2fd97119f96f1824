/*
 * Creates AutoPlayerFactory objects from the application Context. The constructor or the static
 * create stores the context provider, and get() fetches the context and passes it to newInstance,
 * which calls the AutoPlayerFactory constructor.
 */
package com.ralnodor.ndtvauto.auto.media.player;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AutoPlayerFactory_Factory implements Factory<AutoPlayerFactory> {
  private final Provider<Context> contextProvider;

  public AutoPlayerFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoPlayerFactory get() {
    // Builds a new player factory on each call; how long the context lives is decided by its
    // provider.
    return newInstance(contextProvider.get());
  }

  public static AutoPlayerFactory_Factory create(Provider<Context> contextProvider) {
    return new AutoPlayerFactory_Factory(contextProvider);
  }

  public static AutoPlayerFactory newInstance(Context context) {
    return new AutoPlayerFactory(context);
  }
}
