/*
 * Compose callback whose behaviour is chosen by kind. Kind 0 stores an incoming String in the held
 * MutableState. Any other kind takes a successful Coil image load, pulls out its bitmap and stores
 * the bitmap's vibrant colour as a boxed Compose Color. Both paths return Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import coil3.BitmapImage;
import coil3.Image;
import coil3.compose.AsyncImagePainter;

import com.velvino.core.utils.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorStateCallback implements Function1 {
   /**
    * Selects the branch in invoke: 0 means text, and every other value means image colour.
    */
   public final int kind;
   public final MutableState state;

   public ColorStateCallback(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result;
      switch (this.kind) {
         case 0:
            String text = (String)value;
            MutableState textState = this.state;
            textState.setValue(text);
            result = Unit.INSTANCE;
            break;
         default:
            AsyncImagePainter.State.Success success = (AsyncImagePainter.State.Success)value;
            MutableState colorState = this.state;
            Image image = success.getResult().getImage();
            BitmapImage bitmapImage;
            if (image instanceof BitmapImage) {
               bitmapImage = (BitmapImage)image;
            } else {
               bitmapImage = null;
            }

            // A non-bitmap image or a missing bitmap leaves the state untouched, so the earlier
            // colour stays.
            if (bitmapImage != null) {
               Bitmap bitmap = bitmapImage.getBitmap();
               if (bitmap != null) {
                  colorState.setValue(Color.box_impl(ColorKt.Color(AppUtilsKt.getVibrantColor(bitmap))));
               }
            }

            result = Unit.INSTANCE;
      }

      return result;
   }
}
