/*
 * Builds a view component for a view attached directly to an activity. view() stores a non-null
 * View, and build() checks that one was set before creating a ViewComponentImpl with the
 * singleton, retained and activity parents passed to the constructor.
 */
package com.velvino.core;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  private final SingletonComponentImpl singletonCImpl;

  private final ActivityRetainedComponentImpl activityRetainedCImpl;

  private final ActivityComponentImpl activityCImpl;

  private View view;

  public ViewComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final ViewComponentBuilder view(View view) {
    // A null view fails here instead of in build().
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewComponent build() {
    // Throws if view() was never called. The View itself is not passed to the new component; only
    // the three parents are.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }
}
