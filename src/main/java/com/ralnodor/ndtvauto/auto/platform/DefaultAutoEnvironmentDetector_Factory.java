/*
 * Dagger factory for DefaultAutoEnvironmentDetector, which has no dependencies. create() returns
 * the shared AutoEnvironmentHolder.INSTANCE rather than allocating a factory. Because no scope is
 * declared, get() builds a new detector on every call through newInstance.
 */
package com.ralnodor.ndtvauto.auto.platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AutoEnvironmentHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultAutoEnvironmentDetector_Factory implements Factory<DefaultAutoEnvironmentDetector> {
  @Override
  public DefaultAutoEnvironmentDetector get() {
    return newInstance();
  }

  public static DefaultAutoEnvironmentDetector_Factory create() {
    return AutoEnvironmentHolder.INSTANCE;
  }

  public static DefaultAutoEnvironmentDetector newInstance() {
    return new DefaultAutoEnvironmentDetector();
  }
}
