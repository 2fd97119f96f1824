/*
 * Routes each animation frame to one of ten UI targets, chosen by the variant fixed at
 * construction. onAnimationUpdate casts the stored target to the type that variant expects. For
 * most variants it also casts the animator's current value, then pushes that value into the target
 * as an interpolation, scrim alpha, scroll offset, expansion fraction or scale; the other variants
 * only request a redraw. The animator must produce Float, Integer or fraction values that match
 * the variant, or the casts throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.velvino.core.shimmer.ShimmerDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate: 0 to 8 each have their own case, and every other
     * value falls to the TextView scaling default.
     */
    public final int variant;
    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // BottomSheetBehavior.g is checked before setInterpolation is called, so a frame
                // that arrives while it returns null is dropped without effect.
                if (BottomSheetBehavior.g(bottomSheetBehavior) != null) {
                    BottomSheetBehavior.g(bottomSheetBehavior).setInterpolation(interpolation);
                    return;
                }
                return;
            case 1:
                ((Chart) this.target).postInvalidate();
                return;
            case 2:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                collapsingToolbarLayout.setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 3:
                // Turns a 0..1 Float into an int alpha by truncation, e.g. 0.5f gives 127.5 and
                // then 127. Both a and b get that same value before c() is called.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                androidx.recyclerview.widget.s alphaTarget = (androidx.recyclerview.widget.s) this.target;
                alphaTarget.a.setAlpha(alpha);
                alphaTarget.b.setAlpha(alpha);
                alphaTarget.c();
                return;
            case 4:
                // Variants 4 and 5 read getAnimatedFraction rather than getAnimatedValue, so they
                // work whatever value type the animator holds.
                com.google.android.material.transition.platform.c.a((com.google.android.material.transition.platform.c) this.target, valueAnimator.getAnimatedFraction());
                return;
            case 5:
                com.google.android.material.transition.c.a((com.google.android.material.transition.c) this.target, valueAnimator.getAnimatedFraction());
                return;
            case 6:
                ((ShimmerDrawable) this.target).invalidateSelf();
                return;
            case 7:
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 8:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.d.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                // Applies one Float to both axes so the text scales uniformly, e.g. 1.2f widens
                // and heightens it by 20 percent.
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
        }
    }
}
