/*
 * Base service for NdtvAutoService that fills its injected fields before MediaLibraryService
 * finishes starting. onCreate calls inject before super.onCreate, so subclass fields are set by
 * the time the library service's own creation logic runs. inject obtains the service component
 * through a component manager that is created lazily once, then casts the component to the
 * injector interface and injects this service.
 */
package com.ralnodor.ndtvauto.auto.media.service;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NdtvAutoService extends MediaLibraryService implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second call to inject() returns without injecting again.
   */
  private boolean injected = false;

  /**
   * Gets the component managed by this handler.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ServiceComponentManager.
   * <p>
   * Override this method to provide custom semantics for creating the ServiceComponentManager.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NdtvAutoService_GeneratedInjector) generatedComponent()).injectNdtvAutoService(UnsafeCasts.<NdtvAutoService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come first: anything super.onCreate triggers may already reach the injected
    // fields.
    inject();
    super.onCreate();
  }
}
