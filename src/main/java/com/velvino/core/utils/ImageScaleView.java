/*
 * Displays an image that is scaled up, if needed, until it covers the whole frame with its aspect
 * ratio kept, then centers it horizontally and anchors it to the top or the bottom. The anchor
 * comes from the first styleable attribute and is applied in setFrame, which rebuilds the image
 * matrix each time the view's bounds are set.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.velvino.core.R;

public class ImageScaleView extends AppCompatImageView {

    /**
     * Top-center is used when no attributes are given.
     */
    private MatrixType mMatrixType = MatrixType.TOP_CENTER;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (null != attrs) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageScaleView, 0, 0);
            try {
                // A missing attribute yields 0, and fromValue maps 0 and any unknown value to
                // TOP_CENTER.
                mMatrixType = MatrixType.fromValue(typedArray.getInteger(0, 0));
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (null != getDrawable()) {
            final float frameWidth = r - l;
            final float frameHeight = b - t;
            final float bitmapWidth = getDrawable().getIntrinsicWidth();
            final float bitmapHeight = getDrawable().getIntrinsicHeight();

            float ratio = 1;
            // Scaling only enlarges: when the image is at least as large as the frame in both
            // directions the ratio stays 1. Example: a 1080x600 frame and an 800x400 image give
            // ratios 1.35 and 1.5, so ratio 1.5 and a 1200x600 image.
            if (frameWidth > bitmapWidth || frameHeight > bitmapHeight) {
                final float ratioWidth = frameWidth / bitmapWidth;
                final float ratioHeight = frameHeight / bitmapHeight;
                ratio = Math.max(ratioWidth, ratioHeight);
            }

            final float newImageWidth = ratio * bitmapWidth;
            final float newImageHeight = ratio * bitmapHeight;

            final Matrix imageMatrix = getImageMatrix();
            imageMatrix.setScale(ratio, ratio, 0, 0);

            switch (mMatrixType) {
                case TOP_CENTER:
                    // Continuing the example, x = (1080 - 1200) / 2 = -60, so 60 px are cut from
                    // each side; BOTTOM_CENTER also shifts down by frameHeight - newImageHeight,
                    // here 0.
                    imageMatrix.postTranslate((frameWidth - newImageWidth) / 2, 0);
                    break;
                case BOTTOM_CENTER:
                    imageMatrix.postTranslate((frameWidth - newImageWidth) / 2, frameHeight - newImageHeight);
                    break;
            }
            setImageMatrix(imageMatrix);
        }
        return super.setFrame(l, t, r, b);
    }

    enum MatrixType {
        TOP_CENTER(0), BOTTOM_CENTER(1);

        private int mValue;

        MatrixType(int value) {
            mValue = value;
        }

        public static MatrixType fromValue(int value) {
            for (MatrixType matrixType : values()) {
                if (matrixType.mValue == value) {
                    return matrixType;
                }
            }
            return TOP_CENTER;
        }
    }
}
