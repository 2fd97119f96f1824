/*
 * Animation callback bound to one BaseProgressIndicator. After the base onAnimationEnd handling,
 * it sets the indicator's visibility to BaseProgressIndicator.e's value, unless
 * BaseProgressIndicator.d returns true.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class ProgressIndicatorAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final BaseProgressIndicator indicator;

    public ProgressIndicatorAnimationCallback(BaseProgressIndicator progressIndicator) {
        this.indicator = progressIndicator;
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        // The superclass call runs first, so its handling comes before the visibility change.
        super.onAnimationEnd(drawable);
        BaseProgressIndicator progressIndicator = this.indicator;
        if (!BaseProgressIndicator.d(progressIndicator)) {
            progressIndicator.setVisibility(BaseProgressIndicator.e(progressIndicator));
        }
    }
}
