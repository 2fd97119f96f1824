/*
 * ViewDragHelper callback that lets a SideSheetBehavior drag its sheet sideways only. Vertical
 * moves are pinned to the current top, and horizontal ones are clamped between the bounds from e.
 * A view is captured only when it is the one held by d and c is not 1. Position changes update the
 * coplanar sibling's margins, and a release passes the view and the result of h to q.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // With g() 0 and f() 300, a proposed left of 350 becomes 300 and -20 becomes 0.
        return MathUtils.clamp(left, SideSheetBehavior.e(sideSheetBehavior).g(), SideSheetBehavior.e(sideSheetBehavior).f());
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top ignores dy, so the sheet never moves vertically during a drag.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int range = SideSheetBehavior.i(sideSheetBehavior);
        // The range is the sum of i and l; ViewDragHelper treats a range of 0 as not horizontally
        // draggable.
        return range + sideSheetBehavior.l();
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // State 1 is ViewDragHelper.STATE_DRAGGING; only then, and only if g returns true, is o
        // called with 1.
        if (state == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            if (SideSheetBehavior.g(sideSheetBehavior)) {
                sideSheetBehavior.o(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        View coplanarSiblingView = sideSheetBehavior.getCoplanarSiblingView();
        // Margins change only when a sibling with layout params exists; setLayoutParams is needed
        // for the new margins to cause a relayout.
        if (coplanarSiblingView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coplanarSiblingView.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetBehavior.e(sideSheetBehavior).p(marginLayoutParams, view.getLeft(), view.getRight());
                coplanarSiblingView.setLayoutParams(marginLayoutParams);
            }
        }
        SideSheetBehavior.f(sideSheetBehavior, view, left);
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        sideSheetBehavior.q(view, SideSheetBehavior.h(sideSheetBehavior, view, xVelocity, yVelocity), sideSheetBehavior.shouldSkipSmoothAnimation());
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // d is checked for null before get, and the captured view must be the same object as its
        // referent.
        return SideSheetBehavior.c(sideSheetBehavior) != 1 && SideSheetBehavior.d(sideSheetBehavior) != null && SideSheetBehavior.d(sideSheetBehavior).get() == view;
    }
}
