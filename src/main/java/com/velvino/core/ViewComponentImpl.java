/*
 * Keeps references to its three parents and to itself. It declares nothing beyond what ViewC
 * requires, which adds no bindings or entry points.
 */
package com.velvino.core;

public final class ViewComponentImpl extends NdtvApplication_HiltComponents.ViewC {
  private final SingletonComponentImpl singletonCImpl;

  private final ActivityRetainedComponentImpl activityRetainedCImpl;

  private final ActivityComponentImpl activityCImpl;

  private final ViewComponentImpl viewCImpl = this;

  public ViewComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }
}
