/*
 * Routes a deep-linked video for DeeplinkingActivity in one of two ways. It either opens the
 * native player for the stored video id, or shows a news-detail fragment in the activity's
 * deep-link frame, built from the item's device string.
 */
package unnamed;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.video.dto.VideoItem;

public final class DeeplinkVideoNavigator implements BaseFragment.VideoDetailNavigationListener {
    public final DeeplinkingActivity activity;
    public final String videoId;

    public DeeplinkVideoNavigator(DeeplinkingActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public final void navigateToNativeVideo() {
        DeeplinkingActivity.openNativeVideo(activity, videoId);
    }

    @Override
    public final void navigateToWebKitVideo(VideoItem videoItem) {
        String tag = DeeplinkingActivity.getLogTag();
        GeneralUtils.logDebugWithBuilder(new StringBuilder("Template = ").append(videoItem.template).append("Device = "), videoItem.device, tag);
        // The device string is trimmed, so a null device throws NullPointerException here; the
        // other arguments are fixed: an empty NewsItems, true, -1 and four falses.
        DeeplinkingNewsDetailFragment fragment = DeeplinkingNewsDetailFragment.newInstance(videoItem.device.trim(), new NewsItems(), true, -1, false, false, false, false);
        int i = R.id.deep_link_frame_body;
        DeeplinkingActivity deeplinkingActivity = activity;
        FragmentHelper.replaceFragment(deeplinkingActivity, i, fragment);
        // Runs only after the fragment replacement was requested, so an exception earlier in this
        // method leaves the loader showing.
        deeplinkingActivity.hideLoader();
    }
}
