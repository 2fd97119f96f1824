/*
 * Coordinator behaviour that keeps a LinearLayout lifted by the visible height of a
 * BottomNavigationView, following the bar as it slides.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ScrollingBehaviour extends CoordinatorLayout.Behavior<LinearLayout> {

    public ScrollingBehaviour() {}

    public ScrollingBehaviour(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // Makes CoordinatorLayout call onDependentViewChanged whenever the bottom navigation moves
        // or resizes.
        return dependency instanceof BottomNavigationView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // E.g. a 56 px bar at translation 0 lifts the child by 56; slid down by its full 56 it
        // gives 0, and min caps the shift at zero. Returning true reports that the child moved.
        child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
        return true;
    }
}
