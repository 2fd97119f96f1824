/*
 * Supplies the CoroutineDispatcher qualified as IoDispatcher, taken from
 * AutoCoroutineModule.INSTANCE.provideIoDispatcher(). No scope is declared in the metadata, and
 * each get() call asks the module again.
 */
package com.ralnodor.ndtvauto.auto.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.IoDispatcherInstance;

@ScopeMetadata
@QualifierMetadata("com.ralnodor.ndtvauto.auto.di.IoDispatcher")
@DaggerGenerated
public final class AutoCoroutineModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static AutoCoroutineModule_ProvideIoDispatcherFactory create() {
    return IoDispatcherInstance.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // A null result from the module becomes a NullPointerException here rather than later at the
    // place where it is injected.
    return Preconditions.checkNotNullFromProvides(AutoCoroutineModule.INSTANCE.provideIoDispatcher());
  }
}
