/*
 * Routes each frame of a ValueAnimator to one of two handlers, picked by the kind given at
 * construction. The five Object fields hold that handler's arguments and get their types only when
 * cast in onAnimationUpdate, so each caller must pair kind with matching objects. Kind 0 expects
 * an AppBarLayout, two ColorStateLists, a MaterialShapeDrawable and an Integer; any other kind
 * expects a DisplaySize, a ResizeableNudgeBuilder, a View and two ViewDimensions. A mismatch fails
 * with ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.engine.builder.nudges.ResizeableNudgeBuilder;
import com.moengage.inapp.internal.model.enums.DisplaySize;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;
    public final Object builder;
    public final Object view;
    public final Object dimension;
    public final Object otherDimension;

    public AnimationUpdater(Object target,
                            Object builder,
                            Object view,
                            Object dimension,
                            Object otherDimension,
                            int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.builder = builder;
        this.view = view;
        this.dimension = dimension;
        this.otherDimension = otherDimension;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0 -> AppBarLayout.b(
                    ((AppBarLayout) target),
                    ((ColorStateList) builder),
                    ((ColorStateList) view),
                    ((MaterialShapeDrawable) dimension),
                    ((Integer) otherDimension),
                    animation
            );
            default -> {
                DisplaySize size = (DisplaySize) target;
                ResizeableNudgeBuilder nudgeBuilder = (ResizeableNudgeBuilder) builder;
                View targetView = (View) view;
                ViewDimension currentDimension = (ViewDimension) dimension;
                ViewDimension nextDimension = (ViewDimension) otherDimension;
                // These getClass calls only force a NullPointerException when the view or the
                // animator is null, before any work is done.
                targetView.getClass();
                animation.getClass();
                int i = size.ordinal();
                // Ordinal 0 passes the two dimensions in their stored order and ordinal 1 swaps
                // them; any other ordinal leaves the frame without effect.
                switch (i) {
                    case 0: {
                        nudgeBuilder.a(targetView, currentDimension, nextDimension, animation.getAnimatedFraction());
                        break;
                    }
                    case 1: {
                        nudgeBuilder.a(targetView, nextDimension, currentDimension, animation.getAnimatedFraction());
                        break;
                    }
                }
                return;
            }
        }
    }
}
