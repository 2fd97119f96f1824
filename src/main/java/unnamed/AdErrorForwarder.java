/*
 * Routes an ad error event from the IMA SDK to one of three targets picked by actionType. Code 0
 * sends it to a DaiVideoPlayer, code 1 to an ExoPlayerManager, and any other code treats the
 * target as a VideoFragment. Because the target is stored as Object, each code must be paired with
 * a target of the matching type, or onAdError throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.velvino.core.livetv.ui.LiveTvActivity;
import com.velvino.core.shorts.exoplayer.ExoPlayerManager;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.video.videoplayerutil.DaiVideoPlayer;
import com.velvino.core.video.videoplayerutil.VideoFragment;

// Shared ad error listener; actionType selects which target handles the error.
public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {
    public final int actionType;
    public final Object target;

    public AdErrorForwarder(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        switch (this.actionType) {
            case 0:
                ((DaiVideoPlayer) this.target).onAdError(adErrorEvent);
                return;
            case 1:
                ((ExoPlayerManager) this.target).onAdError(adErrorEvent);
                return;
            default:
                VideoFragment videoFragment = (VideoFragment) this.target;
                VideoFragment.Companion companion = VideoFragment.Companion;
                FragmentActivity activity = videoFragment.getActivity();
                // getActivity() returns null once the fragment is detached, so the quality
                // settings step is skipped then, but the player controls are still shown.
                if (activity != null) {
                    if (activity instanceof LiveTvActivity) {
                        ((LiveTvActivity) activity).showQualitySettings();
                    }
                    // These are two separate instanceof checks, not else-if, so an activity that
                    // matches neither type gets no quality settings call.
                    if (activity instanceof VideoPlayActivity) {
                        ((VideoPlayActivity) activity).showQualitySettings();
                    }
                }
                videoFragment.showPlayerControls();
                return;
        }
    }
}
