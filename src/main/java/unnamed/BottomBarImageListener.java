/*
 * Receives Volley image load results for the bottom navigation bar and hands each loaded bitmap,
 * with the URL it was requested from, to the shared navigation utility for conversion; failures
 * are only logged.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.velvino.core.common.util.BottomBarNavigationUtility;
import com.velvino.core.utils.LogUtils;

public final class BottomBarImageListener implements ImageLoader.ImageListener {
    public final BottomBarNavigationUtility utility;

    public BottomBarImageListener(BottomBarNavigationUtility bottomBarNavigationUtility) {
        this.utility = bottomBarNavigationUtility;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LogUtils.LOGE("----", "onErrorResponse  " + volleyError);
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
        // Volley can call back before any bitmap exists, for example an immediate call while the
        // image is still loading, so such calls are ignored.
        if (imageContainer == null || imageContainer.getBitmap() == null) {
            return;
        }
        Bitmap bitmap = imageContainer.getBitmap();
        String requestUrl = imageContainer.getRequestUrl();
        this.utility.convertBitmapToDrawable(bitmap, requestUrl);
    }
}
