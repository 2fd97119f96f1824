/*
 * Entry point installed in the activity component. inject() in Hilt_SettingsActivity casts the
 * component to this interface and calls injectSettingsActivity to fill SettingsActivity's injected
 * fields.
 */
package com.ralnodor.ndtvauto.auto.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SettingsActivity.class
)
@SuppressWarnings("KotlinInternal")
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
