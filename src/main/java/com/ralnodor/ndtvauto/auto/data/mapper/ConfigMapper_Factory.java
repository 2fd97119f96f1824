/*
 * Supplies ConfigMapper objects through the Factory interface. get() delegates to newInstance(),
 * and create() returns the object stored in ConfigMapperInstance.INSTANCE instead of building a
 * factory.
 */
package com.ralnodor.ndtvauto.auto.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConfigMapperInstance;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigMapper_Factory implements Factory<ConfigMapper> {
  @Override
  public ConfigMapper get() {
    // Nothing is cached here, so each call constructs a fresh ConfigMapper.
    return newInstance();
  }

  public static ConfigMapper_Factory create() {
    return ConfigMapperInstance.INSTANCE;
  }

  public static ConfigMapper newInstance() {
    return new ConfigMapper();
  }
}
