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
        // While the user is dragging, any offset above collapsed snaps to collapsed. Dropping
        // below -0.3 hides the sheet.
        if (isDragging && slideOffset > 0.0f) {
            BaseActivity.getBottomSheetBehaviour(baseActivity).setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (this.dragging[0] && slideOffset < -0.3f) {
            BaseActivity.getBottomSheetBehaviour(baseActivity).setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Dragging sets the flag, settling keeps it, and any other state clears it.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.dragging[0] = true;
        } else if (newState != BottomSheetBehavior.STATE_SETTLING) {
            this.dragging[0] = false;
        }
        BaseActivity baseActivity = this.activity;
        // Expanded and half-expanded are forced back to collapsed.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            BaseActivity.getBottomSheetBehaviour(baseActivity).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            baseActivity.performOnClickSseDismiss(BaseActivity.getAlertNav(baseActivity), BaseActivity.getAlertMessage(baseActivity));
        }
    }
}
