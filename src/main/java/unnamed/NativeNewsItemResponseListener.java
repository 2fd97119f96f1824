/*
 * Handles a successful network response by casting it to NativeNewsItem, storing its entry in a
 * static field on the application class, and then notifying the download listener if one was
 * given.
 */
package unnamed;

import com.android.volley.Response;
import com.velvino.core.NdtvApplication;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;

public final class NativeNewsItemResponseListener implements Response.Listener {
    public final BaseFragment.NativeNewsItemDownloadListener listener;

    public NativeNewsItemResponseListener(BaseFragment.NativeNewsItemDownloadListener nativeNewsItemDownloadListener) {
        this.listener = nativeNewsItemDownloadListener;
    }

    @Override
    public final void onResponse(Object response) {
        NativeNewsItem nativeNewsItem = (NativeNewsItem) response;
        NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
        // A null listener only skips the notification; the static entry has already been updated.
        if (this.listener != null) {
            listener.onNativeNewsItmDownloaded(nativeNewsItem);
        }
    }
}
