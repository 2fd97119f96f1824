/*
 * Supplies the application-wide Hilt component by building it with an ApplicationContextModule
 * that wraps the stored application.
 */
package com.velvino.core;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import unnamed.BaseApplication;

public final class SingletonComponentSupplier implements ComponentSupplier {
    public final BaseApplication applicationContext;

    public SingletonComponentSupplier(BaseApplication context) {
        applicationContext = context;
    }

    @Override
    public final Object get() {
        // Each call builds a new component; this class keeps no instance between calls.
        return DaggerNdtvApplication_HiltComponents_SingletonC
                .builder().applicationContextModule(new ApplicationContextModule(this.applicationContext)).build();
    }
}
