package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.utils.ImageExtractor;

/**
 * Glide request listener for a video thumbnail. On success it sets the loaded drawable as the
 * PlayerView background. On failure it tries to draw a frame taken from the video URL into the
 * ImageView instead.
 */
public final class VideoThumbnailRequestListener implements RequestListener {
    public final String url;
    public final ImageView imageView;
    public final PlayerView playerView;

    public VideoThumbnailRequestListener(PlayerView playerView, ImageView imageView, String url) {
        this.url = url;
        this.imageView = imageView;
        this.playerView = playerView;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        ImageView imageView = this.imageView;
        Log.e("TAG", "Error loading image", glideException);
        String url = this.url;
        // Only URLs containing ".mp4" anywhere are tried, including inside a query string. An
        // empty or null URL skips straight to returning false.
        if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
            try {
                Bitmap frame = ImageExtractor.retriveVideoFrameFromVideo(url);
                imageView.invalidate();
                imageView.setImageBitmap(frame);
                // Returning true tells Glide the failure was handled, so the target is not
                // notified of the failure.
                return true;
            } catch (Throwable throwable) {
                // Any error from frame extraction falls through to false, leaving the failure to
                // Glide's normal handling.
                throwable.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Assumes Glide delivers a Drawable; any other resource type throws ClassCastException
        // here.
        Drawable drawable = (Drawable) resource;
        this.playerView.setBackground(drawable);
        // Returning false lets Glide also deliver the drawable to the target, so the background is
        // set in addition to the normal display.
        return false;
    }
}
