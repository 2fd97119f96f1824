/*
 * Class name used as the lazy map key for BindsModule's binding. Storing it as a string means the
 * key does not refer to the class object, and the annotation lets a shrinker update the string if
 * the class is renamed.
 */
package com.ralnodor.ndtvauto.auto.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralnodor.ndtvauto.auto.settings.SettingsViewModel";
}
