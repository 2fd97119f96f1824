/*
 * Bridges a Volley success callback to a fragment's album callback: the response is cast to Albums
 * and handed to the held listener, if there is one.
 */
package unnamed;

import com.android.volley.Response;
import com.velvino.core.config.model.Albums;
import com.velvino.core.ui.BaseFragment;

public final class AlbumDownloadResponseListener implements Response.Listener {
    public final BaseFragment.OnAlbumDownloadListner listener;

    public AlbumDownloadResponseListener(BaseFragment.OnAlbumDownloadListner onAlbumDownloadListner) {
        this.listener = onAlbumDownloadListner;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // A response of any other type throws ClassCastException here, and with a null listener
        // the albums are dropped without notice.
        Albums albums = (Albums) response;
        BaseFragment.OnAlbumDownloadListner onAlbumDownloadListner = this.listener;
        if (onAlbumDownloadListner != null) {
            onAlbumDownloadListner.onAlbumsDownloaded(albums);
        }
    }
}
