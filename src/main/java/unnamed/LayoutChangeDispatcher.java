package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvino.core.ui.BaseActivity;

// Layout change listener whose reaction is selected by the opcode given at construction.
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    /**
     * Value 2 has its own case; any other value does nothing. (The library values that shared this
     * class come from their own libraries; 0 and 1 ran unnamed.DispatchingTask, which stays out
     * of the build.)
     */
    public final int opcode;
    public final Object target;

    public LayoutChangeDispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            case 2: {
                BaseActivity baseActivity = (BaseActivity) target;
                // Each container is handled on its own, and a null container or behaviour skips
                // only that one.
                if (baseActivity.mAudioPlayerContainer != null) {
                    BottomSheetBehavior bottomSheetBehavior = baseActivity.mAudioBottomSheetBehaviour;
                    // The audio container is moved in every state except expanded.
                    if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        baseActivity.mAudioPlayerContainer.setTranslationY(baseActivity.getBottomBarTranslation());
                    }
                }
                if (baseActivity.mPodcastPlayerContainer != null) {
                    BottomSheetBehavior podcastBottomSheetBehavior = baseActivity.mPodcastBottomSheetBehaviour;
                    // The podcast container is moved only while collapsed.
                    if (podcastBottomSheetBehavior != null && podcastBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        baseActivity.mPodcastPlayerContainer.setTranslationY(baseActivity.getBottomBarTranslation());
                    }
                }
                return;
            }
        }
    }
}
