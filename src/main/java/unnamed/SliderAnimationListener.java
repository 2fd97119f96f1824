/*
 * Forwards every frame of a value animation to a static method of SliderItemViewHolder chosen by
 * the mode set at construction. Mode 0 calls applyScale and any other mode calls applyPulse, each
 * given the stored holder and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.velvino.core.ui.adapters.SliderAdapter;

public final class SliderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SliderAdapter.SliderItemViewHolder holder;

    public SliderAnimationListener(SliderAdapter.SliderItemViewHolder sliderItemViewHolder, int i) {
        this.mode = i;
        this.holder = sliderItemViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        SliderAdapter.SliderItemViewHolder sliderItemViewHolder = this.holder;
        switch (i) {
            case 0:
                SliderAdapter.SliderItemViewHolder.applyScale(sliderItemViewHolder, valueAnimator);
                return;
            default:
                SliderAdapter.SliderItemViewHolder.applyPulse(sliderItemViewHolder, valueAnimator);
                return;
        }
    }
}
