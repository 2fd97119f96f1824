package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.ui.BaseFragment;

/**
 * An inline album download that failed: a moved link (301, 302, 303) is downloaded again from its
 * new location; any other failure goes to the listener.
 */
public final class AlbumErrorListener implements Response.ErrorListener {
    public final InlineLinkManager manager;
    public final BaseFragment.OnAlbumDownloadListner listener;

    public AlbumErrorListener(InlineLinkManager manager, BaseFragment.OnAlbumDownloadListner listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String location = movedTo(manager, error);
        if (location != null) {
            manager.getInlineLinkItem(location, listener);
        } else if (listener != null) {
            listener.onFailed(error);
        }
    }

    /** The new location of a moved link, or null when the error is no redirect. */
    static String movedTo(InlineLinkManager manager, VolleyError error) {
        if (error != null && error.networkResponse != null && manager.isUrlRedirected(error.networkResponse.statusCode)
                && error.networkResponse.headers != null) {
            return error.networkResponse.headers.get("Location");
        }
        return null;
    }
}
