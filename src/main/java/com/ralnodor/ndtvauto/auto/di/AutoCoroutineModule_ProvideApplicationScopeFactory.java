/*
 * Provides the CoroutineScope qualified as ApplicationScope by calling provideApplicationScope()
 * on the AutoCoroutineModule.INSTANCE object. get() delegates to the static method, which
 * null-checks the module's result. create() returns the object in
 * ApplicationScopeInstance.INSTANCE.
 */
package com.ralnodor.ndtvauto.auto.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ApplicationScopeInstance;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ralnodor.ndtvauto.auto.di.ApplicationScope")
@DaggerGenerated
public final class AutoCoroutineModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static AutoCoroutineModule_ProvideApplicationScopeFactory create() {
    return ApplicationScopeInstance.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null scope.
    return Preconditions.checkNotNullFromProvides(AutoCoroutineModule.INSTANCE.provideApplicationScope());
  }
}
