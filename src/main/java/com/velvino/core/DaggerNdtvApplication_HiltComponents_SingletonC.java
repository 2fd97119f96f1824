/*
 * Builds the application's root Hilt component. builder() returns a Builder that must be given an
 * ApplicationContextModule before build() creates a SingletonComponentImpl from it.
 */
package com.velvino.core;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Creates the root component, SingletonComponentImpl, from the application context module.
 */
public final class DaggerNdtvApplication_HiltComponents_SingletonC {
  private DaggerNdtvApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once, so a null module fails here rather than at build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public NdtvApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }
}
