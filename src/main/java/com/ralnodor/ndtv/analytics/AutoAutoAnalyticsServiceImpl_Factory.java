/*
 * Hands out AutoAutoAnalyticsServiceImpl objects through Dagger's Factory interface. get delegates
 * to newInstance, which calls the no-argument constructor, so every call yields a new object
 * rather than a shared one.
 */
package com.ralnodor.ndtv.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoAutoAnalyticsServiceImpl_Factory implements Factory<AutoAutoAnalyticsServiceImpl> {
  @Override
  public AutoAutoAnalyticsServiceImpl get() {
    return newInstance();
  }

  public static AutoAutoAnalyticsServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoAutoAnalyticsServiceImpl newInstance() {
    return new AutoAutoAnalyticsServiceImpl();
  }

  // The holder class defers building the single factory until create first reads INSTANCE, and JVM
  // class initialization makes that setup happen once.
  public static final class InstanceHolder {
    public static final AutoAutoAnalyticsServiceImpl_Factory INSTANCE = new AutoAutoAnalyticsServiceImpl_Factory();
  }
}
