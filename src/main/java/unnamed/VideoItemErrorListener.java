package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.ui.BaseFragment;

/**
 * An inline video download that failed: a moved link (301, 302, 303) is downloaded again from its
 * new location; any other failure goes to the listener.
 */
public final class VideoItemErrorListener implements Response.ErrorListener {
    public final InlineLinkManager manager;
    public final BaseFragment.OnVideoItemDownloadListener listener;

    public VideoItemErrorListener(InlineLinkManager manager, BaseFragment.OnVideoItemDownloadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String location = AlbumErrorListener.movedTo(manager, error);
        if (location != null) {
            manager.getInlineLinkItem(location, listener);
        } else if (listener != null) {
            listener.onFailed(error);
        }
    }
}
