/*
 * Child of one activity component. It reuses that activity's view-model factory and creates
 * view-with-fragment builders that carry all four ancestors, itself included.
 */
package com.velvino.core;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends NdtvApplication_HiltComponents.FragmentC {
  private final SingletonComponentImpl singletonCImpl;

  private final ActivityRetainedComponentImpl activityRetainedCImpl;

  private final ActivityComponentImpl activityCImpl;

  /**
   * Self-reference, passed down as the fragment parent of view-with-fragment components.
   */
  private final FragmentComponentImpl fragmentCImpl = this;

  public FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity component, which builds a fresh factory on each call. Fragments
    // therefore use the activity's view-model key map rather than one of their own.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns a new builder on every call. No builder is cached.
    return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
