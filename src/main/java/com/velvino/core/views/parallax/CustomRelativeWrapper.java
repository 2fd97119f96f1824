package com.velvino.core.views.parallax;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/**
 * Holds the parallax view of a ParallaxScrollView. As the content scrolls over it, the part moved
 * below the visible area (clipY pixels) is clipped off, so the view never draws over the content.
 */
public class CustomRelativeWrapper extends RelativeLayout {
    private int clipY;

    public CustomRelativeWrapper(Context context) {
        super(context);
    }

    public void setClipY(int clipY) {
        this.clipY = clipY;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight() - clipY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
