/*
 * Animates a MaterialShapeDrawable's elevation from its current value to a target supplied by the
 * subclass. The first update of a run captures both ends, and each later update interpolates
 * between them by the animated fraction. The end callback applies the target and clears the
 * captured ends, so the next run reads them again. The host's drawable is looked up at every step,
 * and a null drawable just skips the write.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ShadowElevationAnimator extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ShadowHostImpl host;
    private float shadowSizeEnd;
    private float shadowSizeStart;
    private boolean validValues;

    public ShadowElevationAnimator(ShadowHostImpl host) {
        this.host = host;
    }

    /**
     * Supplies the target elevation. It is called once per run, at that run's first update.
     */
    public abstract float computeShadowSize();

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Elevation is truncated to a whole number.
        float target = (int) this.shadowSizeEnd;
        MaterialShapeDrawable materialShapeDrawable = this.host.shapeDrawable;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(target);
        }
        // Clearing the flag makes the next onAnimationUpdate read the start elevation again and
        // recompute the target.
        this.validValues = false;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // For example, with a start of 2, an end of 8 and a fraction of 0.5, the elevation is 2 +
        // 0.5 × 6 = 5.
        if (!this.validValues) {
            MaterialShapeDrawable materialShapeDrawable = this.host.shapeDrawable;
            // With no drawable, the animation starts from 0.
            this.shadowSizeStart = materialShapeDrawable == null ? 0.0f : materialShapeDrawable.getElevation();
            this.shadowSizeEnd = computeShadowSize();
            this.validValues = true;
        }
        float start = this.shadowSizeStart;
        // Truncates toward zero: with a fraction of 0.25, 2 + 0.25 × 6 = 3.5 becomes 3.
        float fraction = (int) (start + (animator.getAnimatedFraction() * (this.shadowSizeEnd - start)));
        ShadowHost shadowHost = this.host;
        MaterialShapeDrawable currentDrawable = shadowHost.shapeDrawable;
        if (currentDrawable != null) {
            currentDrawable.setElevation(fraction);
        }
    }
}
