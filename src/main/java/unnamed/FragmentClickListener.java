/*
 * Sends a click on a VideoFragment view to one of eight fragment actions, chosen by the actionId
 * given at construction. Ids 0 to 6 each have their own case, and 7 or any other value falls to
 * the picture-in-picture handler.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.video.videoplayerutil.VideoFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final VideoFragment fragment;

    public FragmentClickListener(VideoFragment videoFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = videoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids map to play 0, quality 1, favourite 2, unmute 3, fullscreen 4, audio 5 and share 6,
        // with everything else going to PiP.
        switch (this.actionId) {
            case 0:
                VideoFragment.onPlayClicked(this.fragment, view);
                return;
            case 1:
                VideoFragment.Companion companion = VideoFragment.Companion;
                // Only the quality action plays CONTEXT_CLICK haptic feedback on the view before
                // opening the bottom sheet.
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                this.fragment.showQualitySelectionBottomSheet();
                return;
            case 2:
                VideoFragment.toggleFavourite(this.fragment, view);
                return;
            case 3:
                VideoFragment.onUnmuteButtonClicked(this.fragment, view);
                return;
            case 4:
                VideoFragment.Companion companion2 = VideoFragment.Companion;
                this.fragment.toggleFullscreen();
                return;
            case 5:
                VideoFragment.enableAudio(this.fragment, view);
                return;
            case 6:
                VideoFragment.onShareClicked(this.fragment, view);
                return;
            default:
                VideoFragment.onPipClicked(this.fragment, view);
                return;
        }
    }
}
