/*
 * Guava function that turns a Bundle into a MediaItem, using the interface version reported by the
 * held controller. All five switch branches make the same call, so the result does not depend on
 * kind; only the bundle and the controller's version affect it.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;

import com.google.common.base.Function;

public final class BundleToMediaItem implements Function {
   /**
    * Kept per instance, but no value changes the conversion, since every branch is identical.
    */
   public final int kind;
   public final MediaSession.ControllerInfo controller;

   public BundleToMediaItem(MediaSession.ControllerInfo controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override // com.google.common.base.Function
   public final Object apply(Object value) {
      int kind = this.kind;
      MediaSession.ControllerInfo controller = this.controller;
      // A value that is not a Bundle throws ClassCastException before any branch runs.
      Bundle bundle = (Bundle)value;
      switch(kind) {
         case 0:
            // The bundle is read according to the version the controller reports, not a fixed one.
            return MediaItem.fromBundle(bundle, controller.getInterfaceVersion());
         case 1:
            return MediaItem.fromBundle(bundle, controller.getInterfaceVersion());
         case 2:
            return MediaItem.fromBundle(bundle, controller.getInterfaceVersion());
         case 3:
            return MediaItem.fromBundle(bundle, controller.getInterfaceVersion());
         default:
            return MediaItem.fromBundle(bundle, controller.getInterfaceVersion());
      }
   }
}
