/*
 * Helpers for image work on Android: a cache subfolder that holds fresh PNG files, PNG saving,
 * dp-to-pixel conversion, and Glide loads into an ImageView with a placeholder. createImageFile
 * empties the folder through deleteDirectory before handing back a path, and saveImage then writes
 * a bitmap to that path, so the two are meant to be called in that order.
 * loadTopRoundImageIntoView converts its radius with dpToPx before building its Glide
 * transformation chain. CircleTransform is a Glide bitmap transformation that crops the centre
 * square of a bitmap and paints it as a circle.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.velvino.core.R;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import unnamed.GlideLoadListener;

public class ImageUtils {

    private static final String TAG = "ImageUtil";
    /**
     * Subfolder name passed to FileUtils.getDiskCacheDir; createImageFile and deleteDirectory both
     * resolve the same folder from it.
     */
    private static String SHORT_NEWS_DIRECTORY = "/Short_News";

    /**
     * Returns a File for a new PNG path in the cache subfolder but does not create the file
     * itself; saveImage writes it. Files already in the folder are deleted first, so earlier
     * images from this method are gone after each call. The name uses the current time, e.g. at
     * 1700 ms it is Highlights1700.png. Returns null when the folder still does not exist after
     * mkdirs.
     */
    public static File createImageFile(Context context) throws IOException {
        final String mImageFileName = "/Highlights" + System.currentTimeMillis() + ".png";
        File mFileDir;
        // Both branches end by calling mkdirs; the else branch first empties and removes the
        // existing folder.
        if (!new File(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath()).exists()) {
            mFileDir = new File(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath());
            mFileDir.mkdirs();
            LogUtils.LOGD(TAG, "directory created");
        }
        else {
            LogUtils.LOGD(TAG, "dleting and recreating directory");
            deleteDirectory(context);
            mFileDir = new File(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath());
            mFileDir.mkdirs();
            LogUtils.LOGD(TAG, "directory created");
        }

        if (mFileDir.exists() && mFileDir.isDirectory()) {
            return new File(mFileDir.getAbsolutePath(), mImageFileName);
        }
        return null;
    }

    /**
     * Deletes each entry listed in the folder, then the folder itself; does nothing when the
     * folder is absent.
     */
    public static void deleteDirectory(Context context) {
        File mFileDir = new File(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath());
        if (mFileDir.exists() && mFileDir.isDirectory()) {
            for (File file : mFileDir.listFiles()) {
                File mqueueFile = new File(mFileDir, file.getName());
                mqueueFile.delete();
                LogUtils.LOGD(TAG, "directory deleted");
            }
            mFileDir.delete();
        }
    }

    /**
     * Scales dp by the display density and truncates toward zero, e.g. 3 dp at density 1.5 gives
     * 4.5, returned as 4.
     */
    public static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Loads url asynchronously, showing the placeholder drawable until the image arrives; RESOURCE
     * caches the decoded result on disk rather than the source data.
     */
    public static void loadImageIntoView(@NonNull Context context, String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_place_holder))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .listener(new GlideLoadListener(3))
                .into(new DrawableImageViewTarget(imageView));
    }

    public static void loadTopRoundImageIntoView(@NonNull Context context, String url, @NonNull ImageView imageView, float radius) {
        // radius is in dp; the converted pixel value serves both as blur radius and as top-corner
        // radius, e.g. 8 dp at density 2 gives 16 px for each.
        int radiusInDP = dpToPx(context, radius);
        // Applied in order: scale to fit, then blur, then round only the two top corners with no
        // margin.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(
                new FitCenter(),
                new MultiTransformation<>(
                        new BlurTransformation(radiusInDP),
                        new RoundedCornersTransformation(radiusInDP, 0, RoundedCornersTransformation.CornerType.TOP)
                )
        );
        // The second apply merges only the placeholder and cache settings, so the transformation
        // set by the first apply stays in force.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .apply(new RequestOptions()
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_place_holder))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .listener(new GlideLoadListener(4))
                .into(new DrawableImageViewTarget(imageView));
    }

    /**
     * Writes the bitmap to the given file as PNG.
     */
    public static void saveImage(Bitmap bmp, File mFilename) {
        // A null target, which createImageFile can return, is logged and skipped.
        if (mFilename == null) {
            LogUtils.LOGD(TAG, "Error creating media file, check storage permissions: ");
            return;
        }
        // Failures to open or write the file are only logged; the caller gets no signal.
        try {
            FileOutputStream fos = new FileOutputStream(mFilename);
            // PNG output is lossless, and Bitmap.compress ignores the quality argument for it.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            LogUtils.LOGD(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            LogUtils.LOGD(TAG, "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Crops the centred square of the source and draws it as an anti-aliased circle on a
     * transparent square of the same side. The output side comes from the source's shorter edge,
     * not from outWidth or outHeight.
     */
    public static class CircleTransform extends BitmapTransformation {

        /**
         * Its bytes feed the disk cache key, so cached circle results are kept apart from other
         * transforms of the same image.
         */
        private static final String ID = "com.velvino.core.utils.ImageUtils.CircleTransform";
        private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

        /**
         * The context argument is not used.
         */
        public CircleTransform(Context context) {
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }

            // Example: a 200x100 source gives size 100, x 50, y 0, keeping the middle 100x100
            // region.
            final int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            final int x = (toTransform.getWidth() - size) / 2;
            final int y = (toTransform.getHeight() - size) / 2;

            final Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            // Reuses a pooled bitmap of the right size when one is available, otherwise allocates
            // a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            // A pooled bitmap can hold old pixels; clearing it keeps the area outside the circle
            // transparent.
            result.eraseColor(Color.TRANSPARENT);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the square crop at its own coordinates, which match the circle's
            // bounds, so the circle shows the crop unscaled.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            final float r = size / 2f;

            // Centre and radius are all half the side, so the circle touches all four edges.
            canvas.drawCircle(r, r, r, paint);

            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public boolean equals(Object o) {
            // Any two instances count as equal, which lets Glide match memory cache keys across
            // instances.
            return o instanceof CircleTransform;
        }

        @Override
        public int hashCode() {
            // A constant keeps hashCode consistent with equals, which treats every instance as
            // equal.
            return -957732281;
        }
    }
}
