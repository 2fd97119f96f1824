/*
 * Shows a fallback browser-actions menu as a dialog whose content view scales up on show and
 * scales back down on dismissal or on any touch-down. The overridden dismiss only starts the exit
 * animation, with an animator listener attached to each run. The window is closed through
 * dismissImmediately, which reaches the superclass dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class BrowserActionsMenuDialog extends Dialog {
    private static final long ENTER_ANIMATION_DURATION_MS = 250;
    private static final long EXIT_ANIMATION_DURATION_MS = 150;

    private final View mContentView;

    public BrowserActionsMenuDialog(Context context, BrowserActionsFallbackMenuView contentView) {
        super(context);
        mContentView = contentView;
    }

    // Dismisses the dialog without running the exit animation
    public static void dismissImmediately(BrowserActionsMenuDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public void show() {
        // Color 0 is fully transparent, so only the scaled content view is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        animateVisibility(true);
        super.show();
    }

    @Override
    public void dismiss() {
        animateVisibility(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event is consumed and starts the exit animation, and other actions are left
        // unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animateVisibility(false);
            return true;
        }
        return false;
    }

    /**
     * Sets both scale axes to the start value first and then animates them to the end value:
     * entering goes from 0 to 1 over 250 ms, and leaving goes from 1 to 0 over 150 ms.
     */
    public final void animateVisibility(boolean enter) {
        final float start = enter ? 0 : 1;
        final float end = enter ? 1 : 0;
        final long duration = enter ? ENTER_ANIMATION_DURATION_MS : EXIT_ANIMATION_DURATION_MS;

        mContentView.setScaleX(start);
        mContentView.setScaleY(start);
        mContentView
                .animate()
                .scaleX(end)
                .scaleY(end)
                .setDuration(duration)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(
                        new MenuAnimatorListener(this, enter, 0)
                )
                .start();
    }

    private void superDismiss() {
        super.dismiss();
    }
}
