/*
 * Animator update callback that passes each animated value, cast to Float, to the Protection's f;
 * the two kind branches run the same code, so kind does not change the outcome.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class ProtectionAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Protection protection;

    public ProtectionAnimationListener(Protection protection, int kind) {
        this.kind = kind;
        this.protection = protection;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Protection protection = this.protection;
        switch (kind) {
            case 0:
                int i = Protection.a;
                // The cast requires a float-valued animator; one that yields Integer values throws
                // ClassCastException on every frame.
                protection.f((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                int i2 = Protection.a;
                protection.f((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
