/*
 * Supplies ShowMapper objects through the Factory interface. create() returns
 * ShowMapperInstance.INSTANCE, and get() builds a mapper through newInstance().
 */
package com.ralnodor.ndtvauto.auto.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ShowMapperInstance;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowMapper_Factory implements Factory<ShowMapper> {
  @Override
  public ShowMapper get() {
    return newInstance();
  }

  public static ShowMapper_Factory create() {
    return ShowMapperInstance.INSTANCE;
  }

  public static ShowMapper newInstance() {
    // The no-argument constructor means this factory needs no providers or fields.
    return new ShowMapper();
  }
}
