/*
 * Moves the whole frame up or down to follow the over-scroll of a nested scrolling child, damped
 * on a logarithmic curve, and reports each step and a final dismiss to the registered callbacks.
 * Scroll that the child cannot use arrives in onNestedScroll and grows the drag. Scroll against
 * the current drag is taken first in onNestedPreScroll, so the frame shrinks back before the child
 * scrolls again. The drag state (totalDrag and the two direction flags) lasts for one gesture, and
 * onStopNestedScroll settles it by either notifying a dismiss or animating back and clearing it.
 */
package com.velvino.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout.ElasticDragDismissCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame of the story screen (layout_drag_dismiss): follows an over-scroll of its scrolling
 * child with a damped drag and tells its listeners once dragged past the dismiss distance, as
 * ElasticDragDismissLinearLayout does for the web pages.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout implements NestedScrollingParent {
    /**
     * Halves the damped offset, so the frame moves less than the finger does.
     */
    private static final float DRAG_ELASTICITY = 0.5f;

    /**
     * Equals 112 dp in pixels. It serves as the dismiss threshold and also as the scale of the
     * damping curve.
     */
    private final float dragDismissDistance;
    private final List<ElasticDragDismissCallback> callbacks = new ArrayList<>();
    /**
     * Signed sum of the raw scroll in this drag: negative while the frame is pulled down, positive
     * while it is pushed up.
     */
    private float totalDrag;
    private boolean draggingDown;
    private boolean draggingUp;

    public ElasticDragDismissFrameLayout(Context context) {
        this(context, null);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragDismissDistance = 112 * context.getResources().getDisplayMetrics().density;
    }

    public void addListener(ElasticDragDismissCallback listener) {
        callbacks.add(listener);
    }

    public void removeListener(ElasticDragDismissCallback listener) {
        callbacks.remove(listener);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Only scroll that reverses the current drag is handled here. It is consumed in full, so
        // the child does not also scroll by it.
        if ((draggingDown && dy > 0) || (draggingUp && dy < 0)) {
            dragScale(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dragScale(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        // On a dismiss, the translation and drag state are left as they are and only the callbacks
        // run.
        if (Math.abs(totalDrag) >= dragDismissDistance) {
            for (ElasticDragDismissCallback callback : callbacks) {
                callback.onDragDismissed();
            }
        } else {
            animate().translationY(0f).setDuration(200L).start();
            totalDrag = 0;
            draggingDown = draggingUp = false;
            dispatchDragCallback(0f, 0f, 0f, 0f);
        }
    }

    private void dragScale(int scroll) {
        if (scroll == 0) {
            return;
        }
        totalDrag += scroll;
        // The direction is fixed by the first nonzero scroll of a drag and stays until the next
        // reset.
        if (scroll < 0 && !draggingUp && !draggingDown) {
            draggingDown = true;
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true;
        }
        // With dragDismissDistance 224 px (density 2) and totalDrag -224, dragFraction is log10(2)
        // ≈ 0.301 and dragTo ≈ 0.301 × 224 × 0.5 ≈ 33.7 px, downward.
        float dragFraction = (float) Math.log10(1 + (Math.abs(totalDrag) / dragDismissDistance));
        float dragTo = dragFraction * dragDismissDistance * DRAG_ELASTICITY;
        if (draggingUp) {
            dragTo *= -1;
        }
        setTranslationY(dragTo);
        // A drag pushed back past its starting point ends here: the state resets, and the callback
        // below receives all zeros.
        if ((draggingDown && totalDrag >= 0) || (draggingUp && totalDrag <= 0)) {
            totalDrag = dragTo = dragFraction = 0;
            draggingDown = draggingUp = false;
            setTranslationY(0f);
        }
        dispatchDragCallback(dragFraction, dragTo, Math.min(1f, Math.abs(totalDrag) / dragDismissDistance), totalDrag);
    }

    private void dispatchDragCallback(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        for (ElasticDragDismissCallback callback : callbacks) {
            callback.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
        }
    }
}
