/*
 * Supplies RecentMediaMapper objects through the Factory interface. create() returns the object in
 * RecentMediaMapperInstance.INSTANCE, and get() delegates to newInstance().
 */
package com.ralnodor.ndtvauto.auto.data.recents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.RecentMediaMapperInstance;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentMediaMapper_Factory implements Factory<RecentMediaMapper> {
  @Override
  public RecentMediaMapper get() {
    // Nothing is cached, so a new RecentMediaMapper is built on every call.
    return newInstance();
  }

  public static RecentMediaMapper_Factory create() {
    return RecentMediaMapperInstance.INSTANCE;
  }

  public static RecentMediaMapper newInstance() {
    return new RecentMediaMapper();
  }
}
