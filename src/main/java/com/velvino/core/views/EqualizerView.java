/*
 * Draws a fixed equalizer icon: one bar per BAR_HEIGHTS entry, each sitting on the bottom edge.
 */
package com.velvino.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The live radio's equalizer mark: a row of bars of different heights.
 */
public class EqualizerView extends View {
    /**
     * Each value is a bar's height as a fraction of the view height; the array length sets the
     * number of bars.
     */
    private static final float[] BAR_HEIGHTS = {0.6f, 1f, 0.4f, 0.8f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EqualizerView(Context context) {
        super(context);
        paint.setColor(0xFFE53935);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE53935);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar gets an equal slot and fills its middle half. Example: width 100 gives slot 25,
        // so bar 1 spans x from 31.25 to 43.75; at fraction 1f its top is 0, so it runs the full
        // height.
        float slot = getWidth() / (float) BAR_HEIGHTS.length;
        for (int i = 0; i < BAR_HEIGHTS.length; i++) {
            float top = getHeight() * (1f - BAR_HEIGHTS[i]);
            canvas.drawRect(i * slot + slot / 4, top, (i + 1) * slot - slot / 4, getHeight(), paint);
        }
    }
}
