/*
 * Installs AutoSettingsModule into the application-wide SingletonComponent by including it in an
 * empty wrapper module.
 */
package com.ralnodor.ndtvauto.auto.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AutoSettingsModule.class
)
@Module(includes = AutoSettingsModule.class)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_AutoSettingsModule {
}
