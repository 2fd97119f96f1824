/*
 * Builds the retained component that sits between the singleton and activity components.
 * savedStateHandleHolder() must receive a non-null holder before build(). build() then creates an
 * ActivityRetainedComponentImpl from the singleton component alone.
 */
package com.velvino.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  private final SingletonComponentImpl singletonCImpl;

  private SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // checkNotNull rejects a null holder immediately. As a result, the check in build() only
    // catches the case where this setter was never called.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    // The holder is only verified here and is not handed to the new component.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(singletonCImpl);
  }
}
