/*
 * Supplies NowShowingMapper objects through the Factory interface, and get() calls newInstance()
 * to run the no-argument constructor.
 */
package com.ralnodor.ndtvauto.auto.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.NowShowingMapperInstance;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NowShowingMapper_Factory implements Factory<NowShowingMapper> {
  @Override
  public NowShowingMapper get() {
    return newInstance();
  }

  public static NowShowingMapper_Factory create() {
    // No constructor call here: every create() returns whatever NowShowingMapperInstance.INSTANCE
    // currently holds.
    return NowShowingMapperInstance.INSTANCE;
  }

  public static NowShowingMapper newInstance() {
    return new NowShowingMapper();
  }
}
