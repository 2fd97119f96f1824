/*
 * Class-name string used as the lazy map key for KeyModule's key-set entry. It names the same
 * class as BindsModule's key, so both maps refer to SettingsViewModel.
 */
package com.ralnodor.ndtvauto.auto.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralnodor.ndtvauto.auto.settings.SettingsViewModel";
}
