/*
 * A Glide target whose callbacks each look up the activity's sticky screenshot view when they run
 * and do nothing if it is null. They show the bitmap, hide the view, or swap in the placeholder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvino.core.ui.BaseActivity;

/**
 * Shows a loaded bitmap in the activity's sticky screenshot view (kind 1); a failed load hides it.
 */
public final class ActivityBitmapTarget extends CustomTarget<Bitmap> {
    public final BaseActivity activity;
    public final int kind;

    public ActivityBitmapTarget(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The view is fetched on every callback rather than held, so a view the activity has
        // replaced or dropped is never written to.
        ImageView view = activity.getStickyScreenShot();
        if (view != null) {
            view.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        ImageView view = activity.getStickyScreenShot();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        ImageView view = activity.getStickyScreenShot();
        if (view != null) {
            // After a clear, Glide may reuse the bitmap, so it must stop being displayed. The
            // placeholder, which may be null, replaces it.
            view.setImageDrawable(placeholder);
        }
    }
}
