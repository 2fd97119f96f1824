package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvino.core.ui.BaseActivity;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseActivity activity;
    /**
     * A one-element array lets this flag be shared and changed by reference.
     */
    public final boolean[] dragging;

    public BottomSheetStateCallback(BaseActivity baseActivity, boolean[] dragging) {
        this.activity = baseActivity;
        this.dragging = dragging;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        boolean isDragging = this.dragging[0];
        BaseActivity baseActivity = this.activity;
        // While the user is dragging, any offset above collapsed snaps to collapsed (4). Dropping
        // below -0.3 hides the sheet (5).
        if (isDragging && slideOffset > 0.0f) {
            BaseActivity.getBottomSheetBehaviour(baseActivity).setState(4);
        } else if (this.dragging[0] && slideOffset < -0.3f) {
            BaseActivity.getBottomSheetBehaviour(baseActivity).setState(5);
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Dragging (1) sets the flag, settling (2) keeps it, and any other state clears it.
        if (newState == 1) {
            this.dragging[0] = true;
        } else if (newState != 2) {
            this.dragging[0] = false;
        }
        BaseActivity baseActivity = this.activity;
        // Expanded (3) and half-expanded (6) are forced back to collapsed.
        if (newState == 3 || newState == 6) {
            BaseActivity.getBottomSheetBehaviour(baseActivity).setState(4);
        }
        if (newState == 5) {
            baseActivity.performOnClickSseDismiss(BaseActivity.getAlertNav(baseActivity), BaseActivity.getAlertMessage(baseActivity));
        }
    }
}
