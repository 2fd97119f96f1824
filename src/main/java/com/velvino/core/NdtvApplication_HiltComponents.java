/*
 * Declares the component tree as abstract classes that Dagger annotations describe. Each class
 * lists its modules, a scope annotation and the entry-point interfaces its subclass must
 * implement. The *ComponentImpl classes extend these and supply the bodies. SingletonC is the
 * root; the service and retained components hang from it, activity and view-model components hang
 * from the retained one, and fragment and view components sit below the activity.
 */
package com.velvino.core;

import com.ralnodor.ndtv.analytics.AutoHostBindingsModule;
import com.ralnodor.ndtvauto.auto.di.AutoCoroutineModule;
import com.ralnodor.ndtvauto.auto.di.AutoDatabaseModule;
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule;
import com.ralnodor.ndtvauto.auto.di.AutoRepositoryModule;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule;
import com.ralnodor.ndtvauto.auto.di.HiltWrapper_AutoSettingsModule;
import com.ralnodor.ndtvauto.auto.di.HiltWrapper_AutoVoxcastModule;
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService_GeneratedInjector;
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity_GeneratedInjector;
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class NdtvApplication_HiltComponents {
  @Component(
      modules = {
          ApplicationContextModule.class,
          AutoCoroutineModule.class,
          AutoDatabaseModule.class,
          AutoHostBindingsModule.class,
          AutoNetworkModule.class,
          AutoRepositoryModule.class,
          AutoUseCaseModule.class,
          HiltWrapper_AutoSettingsModule.class,
          HiltWrapper_AutoVoxcastModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements NdtvApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Implementing the NdtvAutoService injector interface is what requires ServiceComponentImpl to
   * define injectNdtvAutoService. ServiceScoped bindings live as long as one service component.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements NdtvAutoService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  /**
   * Its modules supply the retained lifecycle, the saved state handle, the builders for activity
   * and view-model components, and the settings key module. That key module's provide() fills the
   * map returned by ActivityComponentImpl.getViewModelKeys. The entry points match
   * activityComponentBuilder and getActivityRetainedLifecycle.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * The settings binds module adds the settings view model to what HiltViewModelFactory can create
   * inside this component. ViewModelScoped bindings last as long as one view-model component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * The interfaces here match the methods in ActivityComponentImpl: injectSettingsActivity,
   * getHiltInternalFactoryFactory, getViewModelKeys, getViewModelComponentBuilder,
   * fragmentComponentBuilder and viewComponentBuilder.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements SettingsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * FragmentComponentImpl satisfies the fragment entry point by delegating to its activity. The
   * view-with-fragment builder module lets views inside a fragment get their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Has no modules or entry points of its own; it only fixes the ViewScoped lifetime for views
   * attached directly to an activity.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
  }

  /**
   * Also ViewScoped, but a separate component from ViewC. It is reached through FragmentC rather
   * than through ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }
}
