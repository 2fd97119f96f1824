/*
 * Supplies ShowRegistryImpl objects with no dependencies; despite the Singleton scope metadata,
 * get() builds a new registry on every call.
 */
package com.ralnodor.ndtvauto.auto.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ShowRegistryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowRegistryImpl_Factory implements Factory<ShowRegistryImpl> {
  @Override
  public ShowRegistryImpl get() {
    return newInstance();
  }

  // Hands back ShowRegistryHolder.INSTANCE instead of allocating, which works because this factory
  // carries no state.
  public static ShowRegistryImpl_Factory create() {
    return ShowRegistryHolder.INSTANCE;
  }

  public static ShowRegistryImpl newInstance() {
    return new ShowRegistryImpl();
  }
}
