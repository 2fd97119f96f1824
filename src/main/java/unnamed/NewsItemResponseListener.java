/*
 * Volley success listener that turns a NativeNewsItem response into a call on the fragment's
 * download listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;

public final class NewsItemResponseListener implements Response.Listener {
    public final BaseFragment.NativeNewsItemDownloadListener downloadListener;

    public NewsItemResponseListener(BaseFragment.NativeNewsItemDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        NativeNewsItem nativeNewsItem = (NativeNewsItem) response;
        BaseFragment.NativeNewsItemDownloadListener nativeNewsItemDownloadListener = this.downloadListener;
        // A null listener or null response returns silently, and neither success nor failure is
        // reported.
        if (nativeNewsItemDownloadListener == null || nativeNewsItem == null) {
            return;
        }
        NewsItems newsItems = nativeNewsItem.entry;
        // The entry is stored in the static NdtvApplication.newsItemsTemp before the success
        // callback, so code run from it sees the new value. A response with no entry is reported
        // as a failure with an empty VolleyError.
        if (newsItems != null) {
            NdtvApplication.newsItemsTemp = newsItems;
            nativeNewsItemDownloadListener.onNativeNewsItmDownloaded(nativeNewsItem);
        } else {
            nativeNewsItemDownloadListener.onDownloadFailed(new VolleyError());
        }
    }
}
