/*
 * Implements a Glide RequestListener that handles two kinds of image load, chosen by id. With id
 * 0, the owner is a SplashDialogueFragment and the payload a PreferencesManager: a failure hides
 * the ad image, and success shows it, resets the launch count and positions it at the stored ad
 * location. Any other id treats the owner as a UrlImageParser and the payload as the
 * LevelListDrawable that receives the loaded bitmap. Every branch returns false, so Glide still
 * goes on to update its Target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.ui.dialogue.SplashDialogueFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlImageParser;

public final class ImageLoadListener implements RequestListener {
    public final int id;

    public final Object owner;

    public final Object payload;

    public ImageLoadListener(Object owner, Object payload, int id) {
        this.id = id;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.id) {
            case 0:
                // 4 is View.INVISIBLE, so the hidden ad image keeps its layout space.
                SplashDialogueFragment.getAdImage((SplashDialogueFragment) this.owner).setVisibility(4);
                Log.i("Splash Bottom Ad , ", "Failed");
                return false;
            default:
                // For non-zero ids a failed load is only logged, and the LevelListDrawable payload
                // is left untouched.
                LogUtils.LOGE("ImageParser", "Picture failed to download");
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int id = this.id;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (id) {
            case 0:
                Drawable drawable = (Drawable) resource;
                SplashDialogueFragment splashDialogueFragment = (SplashDialogueFragment) owner;
                // 0 is View.VISIBLE; this reverses the hiding done in onLoadFailed.
                SplashDialogueFragment.getAdImage(splashDialogueFragment).setVisibility(0);
                PreferencesManager preferencesManager = (PreferencesManager) payload;
                // The launch count is reset only when the ad image actually loaded, not on
                // failure.
                preferencesManager.setAppLaunchCount(0);
                SplashDialogueFragment.applyAdPosition(splashDialogueFragment, SplashDialogueFragment.getAdImage(splashDialogueFragment), preferencesManager.getAdLocation());
                LogUtils.LOGI("Splash Bottom Ad", "Displayed");
                return false;
            default:
                // Non-zero ids require a Bitmap resource; a Drawable delivered here would fail the
                // cast.
                UrlImageParser.applyBitmap((UrlImageParser) owner, (Bitmap) resource, (LevelListDrawable) payload);
                return false;
        }
    }
}
