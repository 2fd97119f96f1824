package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velvino.core.views.RecyclerViewFastScroller;

/**
 * One listener serves many unrelated targets. The variant picks the behaviour and fixes the
 * runtime type the target must have, because every case casts it unchecked. Any callback a variant
 * does not handle falls back to the adapter's empty implementation. (The library variants that
 * shared this class come from their own libraries.)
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
        Object target=this.target;
        // Variant 10 resets the same state on cancel as on end. Android follows a cancel with
        // onAnimationEnd, so the reset runs a second time and must stay repeatable.
        switch (this.variant) {
            case 10:
                super.onAnimationCancel(animator);
                RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) target;
                // View.INVISIBLE: the view keeps its layout space while hidden.
                RecyclerViewFastScroller.getAnimatedView(recyclerViewFastScroller).setVisibility(View.INVISIBLE);
                RecyclerViewFastScroller.onHideAnimationEnd(recyclerViewFastScroller);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Object target=this.target;
        switch (this.variant) {
            case 10:
                super.onAnimationEnd(animator);
                RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) target;
                RecyclerViewFastScroller.getAnimatedView(recyclerViewFastScroller).setVisibility(View.INVISIBLE);
                RecyclerViewFastScroller.onHideAnimationEnd(recyclerViewFastScroller);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
