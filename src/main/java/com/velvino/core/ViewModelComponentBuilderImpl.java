/*
 * Builder that collects a SavedStateHandle and a ViewModelLifecycle, then creates a
 * ViewModelComponentImpl tied to the singleton and activity-retained components given at
 * construction. Both setters must be called with non-null values before build(), or build() fails
 * its requirement checks.
 */
package com.velvino.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;
    private final SingletonComponentImpl singletonCImpl;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
                                         ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        singletonCImpl = singletonComponentImpl;
        activityRetainedCImpl = activityRetainedComponentImpl;
    }

    @Override
    public final ViewModelComponent build() {
        // checkBuilderRequirement throws if a value was never set. The two values are checked here
        // but are not passed to the new component.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // checkNotNull rejects null right away, so a null argument fails at this call instead of
        // later at build().
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }
}
