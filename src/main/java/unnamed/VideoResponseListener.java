/*
 * Volley success callback that stores the downloaded Videos on the VideoManager, then forwards
 * them with the two values captured at construction to the screen's listener.
 */
package unnamed;

import android.widget.FrameLayout;

import com.android.volley.Response;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.manager.VideoManager;

/**
 * A video download's answer: the manager keeps the videos, then the screen gets them with its
 * cache flag and error view.
 */
public final class VideoResponseListener implements Response.Listener<Videos> {
    public final VideoManager manager;
    public final BaseFragment.OnVideoItemAvailbleListener listener;
    /**
     * Passed through unchanged as onVideoAvailable's second argument, with videoErrorView as the
     * third.
     */
    public final boolean bCache;
    public final FrameLayout videoErrorView;

    public VideoResponseListener(VideoManager manager, BaseFragment.OnVideoItemAvailbleListener listener,
                                 boolean bCache, FrameLayout videoErrorView) {
        this.manager = manager;
        this.listener = listener;
        this.bCache = bCache;
        this.videoErrorView = videoErrorView;
    }

    @Override
    public void onResponse(Videos videos) {
        // The manager is updated first and even when no listener is set, so it already holds these
        // videos when onVideoAvailable runs.
        manager.setmVideos(videos);
        if (listener != null) {
            listener.onVideoAvailable(videos, bCache, videoErrorView);
        }
    }
}
