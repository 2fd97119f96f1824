/*
 * Receives a decoded bitmap and forwards it to a target callback, with the mode fixed at
 * construction deciding how. Mode 0 reframes the image to 16:9 and reports it with code 0, passing
 * null on when given null. Any other mode passes the bitmap through unchanged with code 3.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.google.android.gms.cast.framework.media.internal.zzs;

public final class CastImageCallback implements com.google.android.gms.cast.framework.media.internal.zza {
   public final zzs target;
   public final int mode;

   public CastImageCallback(zzs target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void zza(Bitmap bitmap) {
      switch (mode) {
         case 0: {
            // Letterbox the image into a 16:9 bitmap of the same width.
            Bitmap result = null;
            if (bitmap != null) {
               int width = bitmap.getWidth();
               float widthF = width;
               int height = bitmap.getHeight();
               // Rounded to the nearest pixel: a width of 1000 gives 562.5 + 0.5, truncated to
               // 563.
               int targetHeight = (int) (9.0F * widthF / 16.0F + 0.5F);
               // This is negative when the source is taller than 16:9, so the top and bottom are
               // cropped rather than padded.
               float top = (targetHeight - height) / 2.0F;
               RectF dest = new RectF(0.0F, top, widthF, height + top);
               Bitmap.Config config = bitmap.getConfig();
               // getConfig can return null, so ARGB_8888 is used as the fallback.
               result = Bitmap.createBitmap(width, targetHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
               new Canvas(result).drawBitmap(bitmap, null, dest, null);
            }
            target.a(result, 0);
            return;
         }
         default:
            target.a(bitmap, 3);
            return;
      }
   }
}
