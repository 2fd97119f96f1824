/*
 * Volley success callback that forwards the parsed Videos straight to the download listener, with
 * no caching or change.
 */
package unnamed;

import com.android.volley.Response;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.Videos;

/** Hands a downloaded inline video to its listener. */
public final class VideoItemSuccessListener implements Response.Listener<Videos> {
    public final BaseFragment.OnVideoItemDownloadListener listener;

    public VideoItemSuccessListener(BaseFragment.OnVideoItemDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Videos videos) {
        // With a null listener the response is dropped without effect.
        if (listener != null) {
            listener.onVideoItemDownloaded(videos);
        }
    }
}
