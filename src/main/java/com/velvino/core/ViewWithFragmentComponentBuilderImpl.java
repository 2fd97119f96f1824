/*
 * Builder that takes a View and then creates a ViewWithFragmentComponentImpl linked to the
 * singleton, activity-retained, activity and fragment components it was constructed with. view()
 * must be called with a non-null View before build().
 */
package com.velvino.core;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final FragmentComponentImpl fragmentCImpl;
    private final ActivityComponentImpl activityCImpl;
    private final SingletonComponentImpl singletonCImpl;
    private View view;

    public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
                                                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                                ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
        singletonCImpl = singletonComponentImpl;
        activityRetainedCImpl = activityRetainedComponentImpl;
        activityCImpl = activityComponentImpl;
        fragmentCImpl = fragmentComponentImpl;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        // Throws if view() was never called. The View itself is not handed to the new component.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        // A null View fails here through checkNotNull rather than at build().
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
}
