/*
 * Handles the result of downloading a native news item for a deep link, using the fragment and
 * link strings captured at construction. Both outcomes hide the loader first. A downloaded item
 * with an entry opens the native detail and sets the story title, category and byline. A failure,
 * a null item or a missing entry shows the fallback detail for the URL and source.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.gcm.GcmDeeplinkingFragment;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

public final class DeeplinkDownloadListener implements BaseFragment.NativeNewsItemDownloadListener {
    public final GcmDeeplinkingFragment fragment;
    public final String shareUrl;
    public final String source;
    public final String url;

    public DeeplinkDownloadListener(GcmDeeplinkingFragment gcmDeeplinkingFragment, String str, String str2, String str3) {
        this.fragment = gcmDeeplinkingFragment;
        this.url = str;
        this.source = str2;
        this.shareUrl = str3;
    }

    @Override
    public final void onDownloadFailed(VolleyError volleyError) {
        GcmDeeplinkingFragment gcmDeeplinkingFragment = this.fragment;
        String str = this.url;
        String str2 = this.source;
        gcmDeeplinkingFragment.hideLoader();
        LogUtils.LOGD("DEEPLINK_NOTIFICATION", volleyError.toString());
        // The failure fallback passes null instead of the share URL, unlike the fallback paths of
        // the success callback.
        gcmDeeplinkingFragment.showFallbackDetail(str, null, null, null, str2, null, null);
    }

    @Override
    public final void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
        GcmDeeplinkingFragment gcmDeeplinkingFragment = this.fragment;
        String str = this.url;
        String str2 = this.source;
        String str3 = this.shareUrl;
        gcmDeeplinkingFragment.hideLoader();
        if (nativeNewsItem != null) {
            // The static field is set before the entry's null check, so it can be left holding
            // null.
            NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
            LogUtils.LOGD("DEEPLINK_NOTIFICATION", nativeNewsItem.toString());
            NewsItems newsItems = nativeNewsItem.entry;
            if (newsItems != null) {
                // Navigation and section indexes come from the fragment itself, not from this
                // listener.
                GcmDeeplinkingFragment.openNativeDetail(gcmDeeplinkingFragment, newsItems, GcmDeeplinkingFragment.getNavigationIndex(gcmDeeplinkingFragment), GcmDeeplinkingFragment.getSectionIndex(gcmDeeplinkingFragment), str, str2, str3);
                GcmDeeplinkingFragment.setStoryTitle(gcmDeeplinkingFragment, newsItems.title);
                GcmDeeplinkingFragment.setStoryCategory(gcmDeeplinkingFragment, newsItems.category);
                GcmDeeplinkingFragment.setStoryByLine(gcmDeeplinkingFragment, newsItems.getByLineHtml());
                return;
            }
            // Reached only when the entry is null, so the last argument is always null here.
            gcmDeeplinkingFragment.showFallbackDetail(str, null, null, null, str2, str3, newsItems);
            return;
        }
        // A null item falls back with the share URL but no entry.
        gcmDeeplinkingFragment.showFallbackDetail(this.url, null, null, null, this.source, this.shareUrl, null);
    }
}
