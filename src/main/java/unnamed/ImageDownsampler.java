/*
 * Decodes downloaded image bytes into a Bitmap shrunk by a power-of-two sample size, so it is not
 * much larger than needed. getDownSampledBitmap2 first decodes only the bounds through
 * readImageDimensions. It then picks a sample size from the requested size, or from the screen
 * size captured at construction when either requested dimension is zero. Finally it decodes again
 * with that factor. Any exception yields null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyratra.android.Taboola;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSdkDetailsHelper;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

public final class ImageDownsampler {
    private static final String TAG = "Blicasso$".concat(ImageDownsampler.class.getSimpleName());
    private int mScreenMaxHeight;
    private int mScreenMaxWidth;

    /**
     * Reads the display size once, so later changes to the display size are not reflected.
     */
    public ImageDownsampler() {
        Context applicationContext = Taboola.getTBLImpl().getApplicationContext().getApplicationContext();
        this.mScreenMaxHeight = TBLSdkDetailsHelper.getDisplayHeight(applicationContext);
        this.mScreenMaxWidth = TBLSdkDetailsHelper.getDisplayWidth(applicationContext);
    }

    /**
     * Doubles the factor while halving once more would still leave both sampled dimensions at or
     * above the target. Example, 4000x3000 to 1000x750: halves are 2000x1500; factor 1 passes,
     * giving 2; 1000 and 750 still pass, giving 4; 500 fails, so the result is 4 and the decoded
     * size is 1000x750.
     */
    public static int calculateInSampleSize2(BitmapFactory.Options options, int width, int height) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        TBLLogger.d(TAG, "calculateInSampleSize() | Dimensions: source(" + imageWidth + ", " + imageHeight + "), target(" + width + ", " + height + ")");
        int inSampleSize = 1;
        // An image already within the target in both dimensions keeps factor 1.
        if (imageHeight > height || imageWidth > width) {
            int halfHeight = imageHeight / 2;
            int halfWidth = imageWidth / 2;
            while (halfHeight / inSampleSize >= height && halfWidth / inSampleSize >= width) {
                inSampleSize *= 2;
            }
        }
        TBLLogger.d(TAG, "calculateInSampleSize() | inSampleSize = " + inSampleSize);
        return inSampleSize;
    }

    public static void readImageDimensions(BitmapFactory.Options options, HttpResponse httpResponse) {
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        byte[] mMessageAsBytes = httpResponse.mMessageAsBytes;
        BitmapFactory.decodeByteArray(mMessageAsBytes, 0, mMessageAsBytes.length, options);
        TBLLogger.d(TAG, "downloadAndCacheImage() | Got image dimensions (" + options.outWidth + ", " + options.outHeight + ")");
    }

    public final Bitmap getDownSampledBitmap2(HttpResponse httpResponse, int targetWidth, int targetHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            readImageDimensions(options, httpResponse);
            // Zero in either target dimension falls back to the display size read at construction.
            if (targetWidth == 0 || targetHeight == 0) {
                TBLLogger.d(TAG, "getDownSampledBitmap() | Target dimensions require scaling down to full screen.");
                options.inSampleSize = calculateInSampleSize2(options, this.mScreenMaxWidth, this.mScreenMaxHeight);
            } else {
                TBLLogger.d(TAG, "getDownSampledBitmap() | Target ImageView width = " + targetWidth + ", height = " + targetHeight);
                options.inSampleSize = calculateInSampleSize2(options, targetWidth, targetHeight);
            }
            // Must be reset, or the second decode would again return only bounds and yield no
            // Bitmap.
            options.inJustDecodeBounds = false;
            byte[] mMessageAsBytes = httpResponse.mMessageAsBytes;
            return BitmapFactory.decodeByteArray(mMessageAsBytes, 0, mMessageAsBytes.length, options);
        } catch (Exception e) {
            TBLLogger.e(TAG, "Could not down sample Bitmap, returning original downloaded size. Exception: " + e.getMessage());
            return null;
        }
    }
}
