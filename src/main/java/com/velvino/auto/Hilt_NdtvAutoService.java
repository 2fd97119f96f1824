/*
 * Base class for a media browser service that injects its subclass's fields when onCreate first
 * runs. componentManager lazily builds one ServiceComponentManager, and generatedComponent reads
 * the component from it. inject then casts that component to NdtvAutoService_GeneratedInjector to
 * fill the NdtvAutoService fields.
 */
package com.velvino.auto;

import androidx.annotation.CallSuper;
import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NdtvAutoService extends MediaBrowserServiceCompat implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock below gives double-checked creation: threads see a fully built
   * manager, and at most one is made.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the injected fields are already set for any service
    // setup that uses them.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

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

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any inject call after the first does nothing.
      injected = true;
      (
          (NdtvAutoService_GeneratedInjector)
              generatedComponent())
          .injectNdtvAutoService(UnsafeCasts.<NdtvAutoService>unsafeCast(this));
    }
  }
}
