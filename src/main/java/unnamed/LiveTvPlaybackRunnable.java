/*
 * Runnable that acts on a live TV home fragment according to mode. Mode 0 resumes the current
 * video fragment, but only when autoplay is on in preferences. Mode 1 pauses it regardless of that
 * setting. Any other mode opens the video quality settings. The video fragment is looked up by tag
 * among the home fragment's child fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.velvino.core.livetv.ui.LiveTvHomeFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.videoplayerutil.VideoFragment;

public final class LiveTvPlaybackRunnable implements Runnable {
    public final int mode;
    public final LiveTvHomeFragment fragment;

    public LiveTvPlaybackRunnable(LiveTvHomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                LiveTvHomeFragment liveTvHomeFragment = this.fragment;
                if (PreferencesManager.getInstance(liveTvHomeFragment.getContext()).getAutoplay()) {
                    String currentVideoFragmentTag = UiUtil.getCurrentVideoFragmentTag();
                    // getChildFragmentManager throws when the fragment has no host, so the isAdded
                    // check comes first and a detached fragment is left alone.
                    if (liveTvHomeFragment.isAdded()) {
                        Fragment findFragmentByTag = liveTvHomeFragment.getChildFragmentManager().findFragmentByTag(currentVideoFragmentTag);
                        // If nothing is found under the tag, or the fragment found has another
                        // type, run does nothing.
                        if (findFragmentByTag instanceof VideoFragment) {
                            ((VideoFragment) findFragmentByTag).resume();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LiveTvHomeFragment liveTvHomeFragment2 = this.fragment;
                // Pausing skips the autoplay check, so it happens whatever the preference is.
                String currentVideoFragmentTag2 = UiUtil.getCurrentVideoFragmentTag();
                if (liveTvHomeFragment2.isAdded()) {
                    Fragment findFragmentByTag2 = liveTvHomeFragment2.getChildFragmentManager().findFragmentByTag(currentVideoFragmentTag2);
                    if (findFragmentByTag2 instanceof VideoFragment) {
                        ((VideoFragment) findFragmentByTag2).pause();
                        return;
                    }
                    return;
                }
                return;
            default:
                LiveTvHomeFragment.showVideoQualitySettings(this.fragment);
                return;
        }
    }
}
