/*
 * Applies each animation frame to one view, with kind choosing the effect. Kind 0 copies the
 * animated Integer into the view's layout height, and any other kind sets alpha to 0 on every
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.ui.authordetail.AuthorProfileFragment;

public final class ProfileAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public ProfileAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                AuthorProfileFragment.Companion companion = AuthorProfileFragment.Companion;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // For kind 0 the animator must produce Integer values, or this cast throws.
                int height = ((Integer) animatedValue).intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                // setLayoutParams is what requests a new layout. Changing the height on the params
                // object alone would not re-lay out the view.
                view.setLayoutParams(layoutParams);
                return;
            default:
                view.setAlpha(0.0f);
                return;
        }
    }
}
