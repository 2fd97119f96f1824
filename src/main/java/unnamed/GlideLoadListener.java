/*
 * Glide request listener whose behavior on failure depends on variant. Variants 1, 3, 4 and 5 log
 * the failure causes and the call's arguments as two error lines, while the others stay silent.
 * Both callbacks return false in every case.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements RequestListener {
    public final int variant;

    public GlideLoadListener(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Case 2 and default log nothing; the four logging cases are identical, so changing the
        // message means editing each of them.
        switch (this.variant) {
            case 5 :
                Log.e("TAG", "Error loading image" + exception.getCauses());
                Log.e("TAG", "onLoadFailed() called with: e = [" + exception + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                // Returning false lets Glide go on to notify the target of the failure, for
                // example so it can show an error placeholder.
                return false;
            case 4 :
                Log.e("TAG", "Error loading image" + exception.getCauses());
                Log.e("TAG", "onLoadFailed() called with: e = [" + exception + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                return false;
            case 3 :
                Log.e("TAG", "Error loading image" + exception.getCauses());
                Log.e("TAG", "onLoadFailed() called with: e = [" + exception + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                return false;
            case 2 :
                return false;
            case 1 :
                Log.e("TAG", "Error loading image" + exception.getCauses());
                Log.e("TAG", "onLoadFailed() called with: e = [" + exception + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                return false;
            default :
                return false;
            }
    }


    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Every case falls through to default, so each variant does the same cast, and a resource
        // that isn't a Drawable throws ClassCastException. The cast only overwrites the local
        // parameter.
        switch (variant) {
            case 0 : resource = (Drawable) resource;
            case 1 : resource = (Drawable) resource;
            case 2 : resource = (Drawable) resource;
            case 3 : resource = (Drawable) resource;
            case 4 : resource = (Drawable) resource;
            case 5 : resource = (Drawable) resource;
            case 6 : resource = (Drawable) resource;
            case 7 : resource = (Drawable) resource;
            case 8 : resource = (Drawable) resource;
            default :  resource = (Drawable) resource;
        }

        // False lets Glide deliver the resource to the target as usual.
        return false;
    }
}
