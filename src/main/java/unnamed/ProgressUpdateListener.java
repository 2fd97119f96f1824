package unnamed;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Moves a party's seat bar and its count together while the animator runs. Without animation the
 * final count is shown at once.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean shouldAnimate;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final int endProgress;

    public ProgressUpdateListener(boolean shouldAnimate, ProgressBar progressBar, TextView textView, int endProgress) {
        this.shouldAnimate = shouldAnimate;
        this.progressBar = progressBar;
        this.textView = textView;
        this.endProgress = endProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = shouldAnimate ? (Integer) animation.getAnimatedValue() : endProgress;
        progressBar.setProgress(value);
        textView.setText(String.valueOf(value));
    }
}
