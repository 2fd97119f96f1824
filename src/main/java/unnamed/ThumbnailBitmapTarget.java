/*
 * Glide target that shows a loaded bitmap in the front view. On Android 12 and above, when a back
 * view is given, it also shows the same bitmap blurred behind it. Placeholders go only to the
 * front view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A video row's thumbnail: the image, and behind it the same image blurred (from Android 12,
 * where the blur exists and the row shows it).
 */
public final class ThumbnailBitmapTarget extends CustomTarget<Bitmap> {
    public final ImageView imageView;
    public final ImageView reverseImageView;

    public ThumbnailBitmapTarget(ImageView imageView, ImageView reverseImageView) {
        this.imageView = imageView;
        this.reverseImageView = reverseImageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        // RenderEffect exists only from API 31; below that, or with no back view, the back view is
        // left untouched.
        if (reverseImageView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            reverseImageView.setImageBitmap(resource);
            // The blur radius is 50 on both axes, and CLAMP repeats the edge pixels, so the border
            // does not fade out.
            reverseImageView.setRenderEffect(RenderEffect.createBlurEffect(50f, 50f, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
        // Glide may reuse the bitmap once the load is cleared, so the back view drops it as well;
        // the front view drops it by taking the placeholder.
        if (reverseImageView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            reverseImageView.setImageDrawable(null);
        }
    }
}
