/*
 * Glide listener that recovers failed image loads for video URLs. It grabs a frame with
 * ImageExtractor and puts it straight into the ImageView. Both variants share that fallback;
 * variant 0 also logs the failure causes first. onLoadFailed returns true only when the frame was
 * set, which marks the failure as handled for Glide. onResourceReady always returns false, so
 * successful loads reach the target normally.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.utils.ImageExtractor;

public final class VideoFrameFallbackListener implements RequestListener {
    public final int variant;
    public final ImageView imageView;
    public final String url;

    public VideoFrameFallbackListener(String url, ImageView imageView, int variant) {
        this.variant = variant;
        this.url = url;
        this.imageView = imageView;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        String url = this.url;
        ImageView imageView = this.imageView;
        boolean handled = false;
        switch (this.variant) {
            case 0:
                Log.e("TAG", "Error loading image" + glideException.getCauses());
                // Videos fall back to a frame grabbed from the clip itself
                if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
                    try {
                        Bitmap bitmap = ImageExtractor.retriveVideoFrameFromVideo(url);
                        imageView.invalidate();
                        imageView.setImageBitmap(bitmap);
                        handled = true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                return handled;
            // Same fallback as variant 0 without the log line. Every variant other than 0 comes
            // here.
            default:
                if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
                    try {
                        Bitmap bitmap = ImageExtractor.retriveVideoFrameFromVideo(url);
                        imageView.invalidate();
                        imageView.setImageBitmap(bitmap);
                        handled = true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                return handled;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
