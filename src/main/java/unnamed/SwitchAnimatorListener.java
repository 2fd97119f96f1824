package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;

import com.google.android.gms.ads.internal.overlay.zzu;
import com.google.android.gms.cast.framework.internal.featurehighlight.zzh;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.google.firebase.inappmessaging.display.internal.SwipeDismissTouchListener;
import com.velvino.core.views.RecyclerViewFastScroller;

/**
 * One listener serves many unrelated targets. The variant picks the behaviour and fixes the
 * runtime type the target must have, because every case casts it unchecked. Any callback a variant
 * does not handle falls back to the adapter's empty implementation.
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

    // Selects which kind of target this listener reacts for.
    public final int variant;
    public final Object target;

public SwitchAnimatorListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

@Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
	Object obj=this.target;
        // Variants 0, 10 and 17 reset the same state on cancel as on end. Android follows a cancel
        // with onAnimationEnd, so these resets run a second time and must stay repeatable.
        switch (this.variant) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.c = null;
                actionBarOverlayLayout.b = false;
                return;
            case 10:
                super.onAnimationCancel(animator);
                RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) obj;
                // 4 is View.INVISIBLE: the view keeps its layout space while hidden.
                RecyclerViewFastScroller.getAnimatedView(recyclerViewFastScroller).setVisibility(4);
                RecyclerViewFastScroller.onHideAnimationEnd(recyclerViewFastScroller);
                return;
            case 17:
                zzu overlay = (zzu) obj;
                // Cancel re-enables the target and a() just as end does, so input is never left
                // disabled after an interrupted animation.
                overlay.setEnabled(true);
                overlay.a().setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Object obj=this.target;
	switch (this.variant) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.c = null;
                actionBarOverlayLayout.b = false;
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                bottomSheetBehavior.C(5);
                // Layout is requested only while m is non-null and still yields a view.
                if (bottomSheetBehavior.m != null && bottomSheetBehavior.m.get() != null) {
                    ((View) bottomSheetBehavior.m.get()).requestLayout();
                }
                return;
            case 3:
                ((CircularRevealWidget) obj).destroyCircularRevealCache();
                return;
            case 4:
                ActionRunner2 actionRunner2 = (ActionRunner2) obj;
                actionRunner2.prepareAnimation();
                ActionRunner2.getAnimator(actionRunner2).start();
                return;
            case 5:
                ExpandableTransformationBehavior.b((ExpandableTransformationBehavior) obj);
                return;
            case 6:
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior) obj);
                return;
            case 9:
                View view = (View) obj;
                // This is the only case that tolerates a null target; 0 is View.VISIBLE.
                if (view != null) {
                    view.setVisibility(0);
                }
                return;
            case 10:
                super.onAnimationEnd(animator);
                RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) obj;
                RecyclerViewFastScroller.getAnimatedView(recyclerViewFastScroller).setVisibility(4);
                RecyclerViewFastScroller.onHideAnimationEnd(recyclerViewFastScroller);
                return;
            case 11:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.o(5);
                if (SideSheetBehavior.d(sideSheetBehavior) != null && SideSheetBehavior.d(sideSheetBehavior).get() != null) {
                    ((View) SideSheetBehavior.d(sideSheetBehavior).get()).requestLayout();
                }
                return;
            case 12:
                StateListAnimator stateListAnimator = (StateListAnimator) obj;
                // The field is cleared only if it still holds the animator that ended. A newer
                // animator stored in the meantime is kept.
                if (stateListAnimator.a == animator) {
                    stateListAnimator.a = null;
                }
                return;
            case 13:
                SwipeDismissTouchListener.a((SwipeDismissTouchListener) obj);
                return;
            case 14:
                ((Transition) obj).end();
                // Detaching stops this listener from firing again if the same animator is reused.
                animator.removeListener(this);
                return;
            case 15:
                zzh highlight = (zzh) obj;
                // The new animator is stored in a before it starts, so a always refers to the one
                // now running.
                highlight.a = highlight.e();
                highlight.a.start();
                return;
            case 16:
                ViewGroup viewGroup = (ViewGroup) obj;
                // 8 is View.GONE. The group is hidden first, then emptied of its children.
                viewGroup.setVisibility(8);
                viewGroup.removeAllViews();
                return;
            case 17:
                zzu overlay = (zzu) obj;
                overlay.setEnabled(true);
                overlay.a().setEnabled(true);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
	Object obj=this.target;
        switch (this.variant) {
            case 2:
                super.onAnimationRepeat(animator);
                CircularIndicatorDrawer circularIndicatorDrawer = (CircularIndicatorDrawer) obj;
                // The index steps by 4 on each repeat and wraps by the number of colors. With 3
                // colors, 2 becomes (2 + 4) % 3 = 0. An empty color array makes the modulo throw
                // ArithmeticException.
                CircularIndicatorDrawer.setColorIndex(circularIndicatorDrawer, (CircularIndicatorDrawer.getColorIndex(circularIndicatorDrawer) + 4) % CircularIndicatorDrawer.getSpec(circularIndicatorDrawer).indicatorColors.length);
                return;
            case 7:
                super.onAnimationRepeat(animator);
                IndicatorAnimator indicatorAnimator = (IndicatorAnimator) obj;
                // The index steps by 1 and wraps, so with 3 colors the order is 0, 1, 2, 0. Colors
                // are refreshed only after the index changes.
                IndicatorAnimator.setColorIndex(indicatorAnimator, (IndicatorAnimator.getColorIndex(indicatorAnimator) + 1) % IndicatorAnimator.getSpec(indicatorAnimator).indicatorColors.length);
                IndicatorAnimator.invalidateColors(indicatorAnimator);
                return;
            case 8:
                super.onAnimationRepeat(animator);
                IndicatorRepeatAnimator indicatorRepeatAnimator = (IndicatorRepeatAnimator) obj;
                IndicatorRepeatAnimator.setColorIndex(indicatorRepeatAnimator, (IndicatorRepeatAnimator.getColorIndex(indicatorRepeatAnimator) + 1) % IndicatorRepeatAnimator.getSpec(indicatorRepeatAnimator).indicatorColors.length);
                IndicatorRepeatAnimator.invalidateColors(indicatorRepeatAnimator);
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
	Object obj=this.target;
        switch (this.variant) {
            case 3:
                ((CircularRevealWidget) obj).buildCircularRevealCache();
                return;
            case 17:
                zzu overlay = (zzu) obj;
                // The target and a() stay disabled for the whole run. End or cancel turns them
                // back on.
                overlay.setEnabled(false);
                overlay.a().setEnabled(false);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * This constructor always yields variant 16. The owner argument is not kept.
     */
    public SwitchAnimatorListener(com.google.ads.interactivemedia.v3.impl.n owner, ViewGroup viewGroup) {
        this.variant = 16;
        this.target = viewGroup;
    }
}
