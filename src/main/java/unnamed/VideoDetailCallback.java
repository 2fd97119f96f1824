package unnamed;

import android.text.TextUtils;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * NewsManager.getVideoType's answer: the video's first item decides the route. A "webkit"
 * template opens the video's page; any other item plays natively. An empty answer or a failure
 * opens nothing.
 */
public final class VideoDetailCallback implements Callback<Videos> {
    public final BaseFragment.VideoDetailNavigationListener listener;

    public VideoDetailCallback(BaseFragment.VideoDetailNavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Videos> call, Response<Videos> response) {
        Videos videos = response.body();
        if (listener == null || videos == null || videos.getVideoList() == null || videos.getVideoList().isEmpty()) {
            return;
        }
        VideoItem videoItem = videos.getVideoList().get(0);
        if (!TextUtils.isEmpty(videoItem.template) && videoItem.template.equalsIgnoreCase("webkit")) {
            listener.navigateToWebKitVideo(videoItem);
        } else {
            listener.navigateToNativeVideo();
        }
    }

    @Override
    public void onFailure(Call<Videos> call, Throwable t) {
        LogUtils.LOGE("NewsManager", "Video type download failed: " + t.getMessage());
    }
}
