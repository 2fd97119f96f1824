/*
 * ViewModel-scoped Hilt component that exposes the view-model provider maps. Its constructor
 * creates one SettingsViewModelProvider, passing the parent components and itself. That provider
 * is served under a lazy class-name key in the view-model map, and the assisted map is empty.
 */
package com.velvino.core;

import com.google.common.collect.ImmutableMap;
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import unnamed.SettingsViewModelProvider;

public final class ViewModelComponentImpl extends NdtvApplication_HiltComponents.ViewModelC {
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final ViewModelComponentImpl viewModelCImpl = this;
    private final SingletonComponentImpl singletonCImpl;
    public final SettingsViewModelProvider settingsViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
                                  ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        singletonCImpl = singletonComponentImpl;
        activityRetainedCImpl = activityRetainedComponentImpl;
        // Runs after both parent fields are assigned, because those fields are what the provider
        // receives. Moving this line above them would pass nulls.
        settingsViewModelProvider = new SettingsViewModelProvider(singletonCImpl, activityRetainedCImpl, this);
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    @Override
    public final Map getHiltViewModelMap() {
        // LazyClassKeyMap lets the map be keyed by a class-name string. Each call creates a new
        // map wrapper around the same provider instance.
        return LazyClassKeyMap.of(ImmutableMap.of(
                SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                settingsViewModelProvider));
    }
}
