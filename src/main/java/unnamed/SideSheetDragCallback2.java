/*
 * Supplies the edge-dependent geometry a SheetDragCallback needs, letting one drag routine serve a
 * side sheet on either edge. Every method switches on side: 0 takes the left-edge formula and any
 * other value the right-edge one. Results are built from the behavior's k(), l(), m() and n()
 * values together with the child's margins and bounds. Nothing is cached, so each call reads the
 * behavior's current values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback2 extends SheetDragCallback {
    // 0 for a sheet on the left edge, anything else for the right edge.
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback2(SideSheetBehavior behavior, int side) {
        this.side = side;
        this.behavior = behavior;
    }

    @Override
    public final float computeSlideOffset(int position) {
        switch (this.side) {
            case 0:
                float minOffset = getMinOffset();
                return (position - minOffset) / (getMaxOffset() - minOffset);
            default:
                float offset = this.behavior.n();
                return (offset - position) / (offset - getMaxOffset());
        }
    }

    @Override
    public final int getCollapsedOffset() {
        switch (this.side) {
            case 0:
                return this.behavior.l();
            default:
                return this.behavior.n();
        }
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getHiddenOffset() {
        // Left hides at negative k(); right reuses getMaxOffset.
        switch (this.side) {
            case 0:
                return -this.behavior.k();
            default:
                return getMaxOffset();
        }
    }

    @Override
    public final int getMarginLeftOrRight(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (this.side) {
            case 0:
                int margin = this.behavior.m();
                return Math.max(0, this.behavior.l() + margin);
            default:
                return Math.max(0, this.behavior.n() - this.behavior.k() - this.behavior.l());
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.side) {
            case 0:
                return -this.behavior.k() - this.behavior.l();
            default:
                return this.behavior.n();
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getSlideDirection() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getViewOffset(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.l();
            default:
                return view.getLeft() - this.behavior.l();
        }
    }

    @Override
    public final boolean isFlingDominant(float velocityX, float velocityY) {
        switch (this.side) {
            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        }
    }

    @Override
    public final boolean isFlingToEnd(float velocity) {
        switch (this.side) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean isPastHalfway(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default:
                int left = view.getLeft();
                int edge = this.behavior.n();
                return left > (getMaxOffset() + edge) / 2;
        }
    }

    @Override
    public final boolean shouldHide(View view, float velocity) {
        switch (this.side) {
            case 0:
                float left = view.getLeft();
                return Math.abs(this.behavior.getHideFriction() * velocity + left) > 0.5f;
            default:
                float right = view.getRight();
                return Math.abs(this.behavior.getHideFriction() * velocity + right) > 0.5f;
        }
    }

    @Override
    public final void setChildMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch (this.side) {
            case 0:
                if (position <= this.behavior.n()) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                int edge = this.behavior.n();
                if (position <= edge) {
                    marginLayoutParams.rightMargin = edge - position;
                    return;
                }
                return;
        }
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = margin;
                return;
            default:
                marginLayoutParams.rightMargin = margin;
                return;
        }
    }
}
