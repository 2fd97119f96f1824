/*
 * Routes the result of resolving an inline deeplink for the DeeplinkingActivity given at
 * construction. Each callback sets the toolbar title, then either opens a native screen or falls
 * back to loading the stored wapUrl with the same loadWapPage arguments. Stories open as a
 * category screen or as a news detail. Albums open natively when results are present. Videos open
 * as a webkit detail fragment or through deeplinkPath. A failed resolution also loads the wapUrl.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

public final class DeeplinkResolvedListener implements BaseFragment.OnInlineLinkResolvedListener {
    public final DeeplinkingActivity activity;
    public final String wapUrl;
    public final String deeplinkPath;

    public DeeplinkResolvedListener(DeeplinkingActivity activity, String wapUrl, String deeplinkPath) {
        this.activity = activity;
        this.wapUrl = wapUrl;
        this.deeplinkPath = deeplinkPath;
    }

    @Override
    public final void onStoryResolved(NativeNewsItem nativeNewsItem) {
        LogUtils.LOGD(DeeplinkingActivity.getLogTag(), "Wap Story Deeplinked");

        activity.setToolbarTitle(activity.getResources().getString(R.string.news_title));
        NewsItems newsItems;

        // A story with a non-null entry never reaches the wapUrl fallback. Its entry is first
        // stored in the static NdtvApplication.newsItemsTemp, and only then is applink checked.
        if (nativeNewsItem != null && (newsItems = nativeNewsItem.entry) != null) {
            NdtvApplication.newsItemsTemp = newsItems;
            if (!TextUtils.isEmpty(newsItems.applink)) {
                activity.hideLoader();
                if (!TextUtils.isEmpty(newsItems.applink)) {
                    // Only the text after the first "=" and before any second "=" is used. For
                    // example "x?cat=sports" gives keys ["x?cat", "sports"] and category "sports",
                    // and "a=b=c" gives "b".
                    String[] keys = newsItems.applink.split("=");
                    if (keys.length > 1) {
                        String category = keys[1];
                        if (!TextUtils.isEmpty(category)) {
                            Bundle bundle = DeeplinkingActivity.buildCategoryBundle(newsItems, category);
                            Fragment fragment = CategoryDeeplinkFragment.Companion.newInstance(bundle);
                            int fragmentContainerId = AppUtilsKt.getFragmentContainerId(activity);
                            // A container id of -1 means nothing is shown, and the loader is
                            // already hidden by then.
                            if (fragmentContainerId != -1) {
                                FragmentHelper.replaceAndAddToBackStack(activity, fragmentContainerId, fragment, fragment.getTag());
                            }
                        }
                    }
                }

                // Returns even when no category fragment was added, so a non-empty applink never
                // falls back to the wapUrl.
                return;
            } else {
            activity.openNewsDetail(newsItems, true, false);
            return;
            }
        }

        // Reached when the item or its entry is null.
        activity.loadWapPage(wapUrl, null, null, true, false);
    }

    @Override
    public final void onAlbumResolved(Albums albums) {
        LogUtils.LOGD(DeeplinkingActivity.getLogTag(), "Wap Album Deeplinked");

        activity.setToolbarTitle(activity.getResources().getString(R.string.photos_title));
        // Only a non-null results object is checked, so an album with empty results still opens
        // natively.
        if (albums != null && albums.getResults() != null) {
            DeeplinkingActivity.openAlbum(activity, albums, wapUrl);
            return;
        }

        LogUtils.LOGD(DeeplinkingActivity.getLogTag(), "Loading Album WaP page");
        activity.loadWapPage(wapUrl, null, null, true, false);
    }

    @Override
    public final void onVideoResolved(Videos videos) {
        LogUtils.LOGD(DeeplinkingActivity.getLogTag(), "Wap Video Deeplinked");

        activity.setToolbarTitle(activity.getResources().getString(R.string.videos_title));

        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            // Only the first item of the list decides the route.
            NewsItems item = videos.getVideoList().get(0);
            // Needs a template equal to "webkit" in any case and a non-empty device. The trimmed
            // device string is passed to the detail fragment along with a fresh empty NewsItems.
            if (item != null && !TextUtils.isEmpty(item.template) && item.template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(item.device)) {
                DeeplinkingNewsDetailFragment fragment = DeeplinkingNewsDetailFragment.newInstance(item.device.trim(), new NewsItems(), true, -1, false, false, false, false);
                FragmentHelper.replaceFragment(activity, R.id.deep_link_frame_body, fragment);
                activity.hideLoader();
            } else {
                // A first item that is null or not webkit, and a missing or empty list, both open
                // the video by deeplinkPath.
                DeeplinkingActivity.openVideo(activity, deeplinkPath);
            }
        } else {
            DeeplinkingActivity.openVideo(activity, deeplinkPath);
        }
    }

    @Override
    public final void onFailed(Throwable t) {
        // The throwable is logged in its String.valueOf form, so a null becomes "null".
        GeneralUtils.logDebugWithBuilder(new StringBuilder("Inline link failed, loading wap page: "), String.valueOf(t), DeeplinkingActivity.getLogTag());
        activity.loadWapPage(wapUrl, null, null, true, false);
    }
}
