/*
 * Serves one activity's dependencies on top of the shared singleton and retained components. It
 * hands out builders for fragment, view and view-model child components, and each builder gets the
 * same parent references. It also hands out a view-model factory keyed by the known view-model
 * classes. Injecting a SettingsActivity only sets its analytics field, which comes from the
 * singleton component's provider.
 */
package com.velvino.core;

import com.google.common.collect.ImmutableMap;
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity;
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity_MembersInjector;
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel_HiltModules;
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends NdtvApplication_HiltComponents.ActivityC {
  private final SingletonComponentImpl singletonCImpl;

  private final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * Self-reference, so the fragment and view builders receive this component alongside the other
   * parents.
   */
  private final ActivityComponentImpl activityCImpl = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call creates both a new factory and a new ViewModelComponentBuilderImpl. The key map
    // comes from getViewModelKeys below.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // The map has one entry, keyed by a class-name string rather than a Class; LazyClassKeyMap
    // looks entries up by class name. The Boolean value comes from the settings key module's
    // provide().
    return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public final void injectSettingsActivity(SettingsActivity settingsActivity) {
    // The singleton component creates autoAnalyticsProvider without DoubleCheck. Whether
    // activities share one analytics object therefore depends on what that provider returns on
    // each get.
    SettingsActivity_MembersInjector.injectAnalytics(settingsActivity, (AutoAnalytics) singletonCImpl.autoAnalyticsProvider.get());
  }
}
