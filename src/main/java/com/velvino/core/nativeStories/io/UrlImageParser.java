/*
 * Acts as the image source for Html-rendered text in a TextView. getDrawable returns a
 * LevelListDrawable straight away, showing a placeholder at level 0 sized to the screen width
 * minus the left margin. It then starts an asynchronous download through
 * NativeStoryManager.downloadBitmap. On success, showBitmap scales the bitmap to that width, adds
 * it as level 1, switches to it and re-sets the TextView text so the layout picks up the new size.
 */
package com.velvino.core.nativeStories.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.utils.LogUtils;

public class UrlImageParser implements Html.ImageGetter {

    private Context mContext;
    private TextView mContainer;
    private static String TAG = "ImageParser";

    /**
     * getDrawable and scaleBitmap both reuse these fields; scaleBitmap resets the dest values to 1
     * after each use.
     */
    Point outSize = new Point();
    float destWidth = 1f;
    float destHeight = 1f;

    public UrlImageParser(TextView t, Context c) {
        this.mContainer = t;
        mContext = c;
    }

    @Override
    public Drawable getDrawable(String url) {
        // The drawable is returned before the download finishes, so Html first lays the text out
        // with the level-0 placeholder.
        LevelListDrawable drawable = new LevelListDrawable();
        Drawable empty = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.story_img_placeholder, null);

        drawable.addLevel(0, 0, empty);

        Display display = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // getDimension returns pixels, and only this left margin is subtracted: a 1080 px screen
        // with a 32 px margin gives a destWidth of 1048.
        float paddingLeftRight = mContext.getResources().getDimension(R.dimen.native_desc_margin_left);

        display.getSize(outSize);
        /* set width with padding value*/
        destWidth = outSize.x - paddingLeftRight;

        // The placeholder box uses the full target width but the placeholder's own intrinsic
        // height.
        drawable.setBounds(0, 0, (int) destWidth, empty.getIntrinsicHeight());

        //Loads the Image
        loadImage(url, drawable);

        return drawable;
    }

    /**
     * Loads the Image from the given url
     *
     * @param imageUrl image url
     * @param drawable
     */
    private void loadImage(String imageUrl, final LevelListDrawable drawable) {

        NativeStoryManager manager = NativeStoryManager.getNewsInstance();
        manager.downloadBitmap(mContext, imageUrl, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // With a null bitmap the placeholder stays at level 0.
                        if (bitmap == null) {
                            return;
                        }
                        showBitmap(bitmap, drawable);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the placeholder stays and the download is not retried.
                        LogUtils.LOGD(TAG, "bitmap error" + volleyError.toString());
                    }
                }
        );

    }

    /**
     * Shows the image at the specified place
     * @param bitmap
     * @param drawable
     */
    private void showBitmap(Bitmap bitmap, final LevelListDrawable drawable) {
        LogUtils.LOGD(TAG, "showBitmap drawable "+drawable);
        LogUtils.LOGD(TAG, "showBitmap bitmap "+bitmap);

        if (bitmap != null) {

           BitmapDrawable bd = new BitmapDrawable(scaleBitmap(bitmap));
           // The level range 1 to 1 matches only level 1, so setLevel(1) swaps the placeholder for
           // the downloaded image.
           drawable.addLevel(1, 1, bd);
           // The bounds must match the scaled bitmap, or it would be drawn inside the
           // placeholder-sized box.
           drawable.setBounds(0, 0, bd.getBitmap().getWidth(), bd.getBitmap().getHeight());
           drawable.setLevel(1);

            if (mContainer != null) {
                // Setting the same text again makes the TextView lay it out anew, so the image's
                // new bounds take effect.
                mContainer.setText(mContainer.getText());
            }
        }
    }

    /**
     * Rescales the image according to screen size.
     *
     * @param bitmap
     * @return
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // Get current dimensions

        Display display = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        float paddingLeftRight = mContext.getResources().getDimension(R.dimen.native_desc_margin_left);

        // Right margin is computed but not used for the width.
        Utility.convertDpToPixel(mContext.getResources().getDimension(R.dimen.native_story_right), mContext);

        // From API 13 on, getSize is used and the margin is subtracted; older versions use the
        // full display width.
        if (Build.VERSION.SDK_INT >= 13) {

            display.getSize(outSize);
            /* set width and height with padding value*/
            destWidth = outSize.x - paddingLeftRight;
            destHeight = outSize.y;
        } else {
            destWidth = display.getWidth();
            destHeight = display.getHeight();
        }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;


            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            // This height keeps the aspect ratio at width destWidth: a 600x400 bitmap scaled to
            // 1048 wide gives 1048*400/600 ≈ 698.7, rounded to 699.
            float heightRatio = (destWidth * height) / width;

            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(destWidth), Math.round(heightRatio), true);

        // The shared fields go back to their defaults before the next image is handled.
        this.destWidth = 1f;
        this.destHeight = 1f;

        return bitmap;
    }

}
