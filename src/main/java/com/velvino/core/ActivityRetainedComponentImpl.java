/*
 * Links the singleton component to each activity component. It creates activity builders that
 * carry both parents, and it exposes an ActivityRetainedLifecycle. The lifecycle provider is
 * created once in the constructor and wrapped in DoubleCheck, so every get on the same component
 * returns the same lifecycle object.
 */
package com.velvino.core;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import unnamed.ActivityRetainedLifecycleProvider;

public final class ActivityRetainedComponentImpl extends NdtvApplication_HiltComponents.ActivityRetainedC {
  private final SingletonComponentImpl singletonCImpl;

  private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

  public final Provider activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck calls the wrapped provider only on the first get, which happens after this
    // constructor has finished.
    activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider(singletonCImpl, this));
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast is needed because the field is a raw Provider.
    return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
  }
}
