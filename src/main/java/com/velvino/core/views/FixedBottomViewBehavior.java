package com.velvino.core.views;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Simple behavior that keeps a view fixed at the bottom of the screen
 */
public class FixedBottomViewBehavior extends CoordinatorLayout.Behavior<View> {

    public FixedBottomViewBehavior() {

    }

    public FixedBottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Any FrameLayout sibling counts as a dependency.
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Skipped until the parent is laid out, because bottom and heights read as zero before
        // that.
        if (ViewCompat.isLaidOut(parent)) {
            // Places the child's bottom edge on the parent's bottom, e.g. parent height 1920 and
            // height 150 give y 1770.
            float translationY = parent.getHeight() - child.getHeight();
            child.setY(translationY);
            // Bottom padding equal to the child's height keeps the dependency's content from
            // sitting behind it.
            dependency.setPadding(dependency.getPaddingLeft(), dependency.getPaddingTop(),
                    dependency.getPaddingRight(), child.getHeight());
        }
        return false;
    }
}
