/*
 * Binds a Glide request to a View while dropping every outcome, so ready, failed and cleared
 * resources are all ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

// View target whose callbacks do nothing.
public final class DrawableViewTarget extends CustomViewTarget {

   @Override
   public final void onResourceCleared(Drawable resource) {
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
   }

   @Override
   public final void onResourceReady(Object resource, Transition transition) {
   }

   /**
    * The view goes to CustomViewTarget, which keeps it as this target's view.
    */
   public DrawableViewTarget(View view) {
      super(view);
   }
}
