package unnamed;

import android.widget.FrameLayout;

import com.android.volley.Response;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.Videos;

/**
 * NewsManager.downloadVideoItem's answer: hands the downloaded video feed to the caller's listener
 * with the playback flag and the ad container it asked with.
 */
public final class VideoItemAvailableListener implements Response.Listener<Videos> {
    public final NewsManager manager;
    public final BaseFragment.OnVideoItemAvailbleListener listener;
    public final boolean shouldPlay;
    public final FrameLayout containerLayout;

    public VideoItemAvailableListener(NewsManager manager, BaseFragment.OnVideoItemAvailbleListener listener,
                                      boolean shouldPlay, FrameLayout containerLayout) {
        this.manager = manager;
        this.listener = listener;
        this.shouldPlay = shouldPlay;
        this.containerLayout = containerLayout;
    }

    @Override
    public void onResponse(Videos response) {
        if (listener != null) {
            listener.onVideoAvailable(response, shouldPlay, containerLayout);
        }
    }
}
