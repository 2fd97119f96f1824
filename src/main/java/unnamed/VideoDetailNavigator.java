/*
 * Handles video navigation for a GcmDeeplinkingFragment, reading the URL, title, category, byline,
 * navigation index and notification flag it holds. navigateToNativeVideo forwards that stored
 * state to the fragment's video detail listener, while navigateToWebKitVideo first overwrites
 * title, category and byline from a VideoItem and then opens the page in a child fragment or as an
 * external link.
 */
package unnamed;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.gcm.GcmDeeplinkingFragment;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;

public final class VideoDetailNavigator implements BaseFragment.VideoDetailNavigationListener {
    public final GcmDeeplinkingFragment fragment;

    public VideoDetailNavigator(GcmDeeplinkingFragment gcmDeeplinkingFragment) {
        this.fragment = gcmDeeplinkingFragment;
    }

    @Override // com.velvino.core.ui.BaseFragment.VideoDetailNavigationListener
    public final void navigateToNativeVideo() {
        GcmDeeplinkingFragment gcmDeeplinkingFragment = this.fragment;
        // The call is skipped unless the fragment has an activity, is added and has a video detail
        // listener, so navigation before attach or after removal is dropped silently.
        if (gcmDeeplinkingFragment.getActivity() != null && GcmDeeplinkingFragment.getVideoDetailListener(gcmDeeplinkingFragment) != null && gcmDeeplinkingFragment.isAdded()) {
            GcmDeeplinkingFragment.getVideoDetailListener(gcmDeeplinkingFragment).onAddVideoDetail(GcmDeeplinkingFragment.getVideoUrl(gcmDeeplinkingFragment), GcmDeeplinkingFragment.getNavigationIndex(gcmDeeplinkingFragment), GcmDeeplinkingFragment.getVideoTitle(gcmDeeplinkingFragment), GcmDeeplinkingFragment.getVideoCategory(gcmDeeplinkingFragment), GcmDeeplinkingFragment.getVideoByLine(gcmDeeplinkingFragment), gcmDeeplinkingFragment.getChildFragmentManager(), GcmDeeplinkingFragment.isFromNotification(gcmDeeplinkingFragment));
        }
    }

    @Override // com.velvino.core.ui.BaseFragment.VideoDetailNavigationListener
    public final void navigateToWebKitVideo(VideoItem videoItem) {
        StringBuilder sb = new StringBuilder("Template = ");
        sb.append(videoItem.template);
        sb.append("Device = ");
        GeneralUtils.logDebugWithBuilder(sb, videoItem.device, "DEEPLINK_NOTIFICATION");
        // The device field is used as the target URL; trimming keeps stray whitespace out of the
        // domain check and the loaded page.
        String url = videoItem.device.trim();
        String title = videoItem.title;
        GcmDeeplinkingFragment gcmDeeplinkingFragment = this.fragment;
        // These setters run before the domain check, so the stored metadata changes whether the
        // video opens in a child fragment or externally.
        GcmDeeplinkingFragment.setVideoTitle(gcmDeeplinkingFragment, title);
        GcmDeeplinkingFragment.setVideoCategory(gcmDeeplinkingFragment, videoItem.category);
        GcmDeeplinkingFragment.setVideoByLine(gcmDeeplinkingFragment, videoItem.getByLineHtml());
        if (UrlUtils.isDomainSupported(url)) {
            gcmDeeplinkingFragment.showProgress();
            boolean notFromNotification = !GcmDeeplinkingFragment.isFromNotification(gcmDeeplinkingFragment);
            try {
                // The last argument is the inverse of the notification flag; progress is hidden on
                // both the success and the exception path, so the indicator is cleared either way.
                gcmDeeplinkingFragment.addChildFragment(R.id.child_fragment_container, DeeplinkingNewsDetailFragment.newInstance(url, new NewsItems(), true, GcmDeeplinkingFragment.getNavigationIndex(gcmDeeplinkingFragment), GcmDeeplinkingFragment.isFromNotification(gcmDeeplinkingFragment), false, false, notFromNotification), null);
                gcmDeeplinkingFragment.hideProgress();
                return;
            } catch (Exception e) {
                gcmDeeplinkingFragment.hideProgress();
                e.printStackTrace();
                return;
            }
        }
        // URLs outside the supported domains skip the child fragment and go to openExternalLinks.
        gcmDeeplinkingFragment.openExternalLinks(url);
    }
}
