package unnamed;

import android.widget.FrameLayout;

import com.android.volley.Response;
import com.velvino.core.ui.BaseFragment;

/**
 * NewsManager.downloadM3u8VideoItem's answer: hands the downloaded playlist text to the caller's
 * listener with the playback flag and the ad container it asked with.
 */
public final class M3u8VideoResponseListener implements Response.Listener<String> {
    public final BaseFragment.OnM3u8VideoItemAvailbleListener listener;
    public final boolean shouldPlay;
    public final FrameLayout containerLayout;

    public M3u8VideoResponseListener(BaseFragment.OnM3u8VideoItemAvailbleListener listener, boolean shouldPlay,
                                     FrameLayout containerLayout) {
        this.listener = listener;
        this.shouldPlay = shouldPlay;
        this.containerLayout = containerLayout;
    }

    @Override
    public void onResponse(String response) {
        listener.onM3u8VideoAvailable(response, shouldPlay, containerLayout);
    }
}
