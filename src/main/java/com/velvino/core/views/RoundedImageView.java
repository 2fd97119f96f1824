/*
 * Shows each non-null bitmap given to setImageBitmap as a circle: the centered square of the
 * bitmap is clipped to a round shape on a transparent canvas the same size as the original.
 */
package com.velvino.core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;

public class RoundedImageView extends AppCompatImageView {
    private static final String TAG = LogUtils.makeLogTag(RoundedImageView.class);
    /**
     * Kept so that getCircularBitmap can reach resources and pixel-to-dp conversion.
     */
    private Context mContext;

    public RoundedImageView(Context context) {
        super(context);
        mContext = context;
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored, so the view keeps its current image.
        if (null != bm) {
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),
                    getCircularBitmap(bm));
            this.setImageDrawable(drawable);
        }
    }

    public Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output;

        // The output keeps the full source size, and everything outside the circle stays
        // transparent.
        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect;

        // Width of bitmap
        float bitmapWidth = bitmap.getWidth();
        int width = (int) bitmapWidth;

        // Height of bitmap
        float bitmapHeight = bitmap.getHeight();
        int height = (int) bitmapHeight;
        LogUtils.LOGD(TAG, "width " + bitmapWidth + " height " + bitmapHeight);
        LogUtils.LOGD(TAG, "width dp " + ApplicationUtils.convertPixelsToDp(bitmapWidth, mContext)
                + " height dp " + ApplicationUtils.convertPixelsToDp(bitmapHeight, mContext));
        // Example: a 200x100 bitmap gives width 100, a size difference of 100 and a source rect of
        // (50, 0, 150, 100), which is the middle square.
        if (width > height) {
            width = height;
            float sizeDifference = bitmapWidth - bitmapHeight;
            rect = new Rect((int) (sizeDifference / (float) 2), 0, (int) (sizeDifference / (float) 2) + width, height);
        } else if (width < height) {
            height = width;
            float sizeDifference = bitmapHeight - bitmapWidth;
            rect = new Rect(0, (int) (sizeDifference / (float) 2), width, (int) (sizeDifference / (float) 2) + height);
        } else {
            // A bitmap that is already square is used whole.
            rect = new Rect(0, 0, width, height);
        }

        final RectF rectF = new RectF(rect);
        // a corner radius of half the side makes the image round
        float roundPx = width / 2;

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);

        // The opaque round rect acts as a mask, and its color only matters for its alpha.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the bitmap's pixels only where the mask was painted, which gives the
        // circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // draw bitmap on the canvas
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;

    }
}
