/*
 * One shared SettingsViewModel_HiltModules_KeyModule_ProvideFactory, built once when this class
 * loads and never replaced.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelKeyHolder {
    public static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
}
