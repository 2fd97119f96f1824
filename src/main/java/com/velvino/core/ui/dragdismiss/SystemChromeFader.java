/*
 * A drag listener that lowers the status bar's alpha in step with how far its layout has been
 * dragged. It works from the colour the window had when the fader was made.
 */
package com.velvino.core.ui.dragdismiss;

import android.app.Activity;
import android.graphics.Color;

/**
 * Fades the status bar as its layout is dragged towards dismissal, and restores it when the drag
 * is let go.
 */
public class SystemChromeFader extends ElasticDragDismissLinearLayout.ElasticDragDismissCallback {
    private final Activity activity;
    private final int statusBarColor;

    public SystemChromeFader(Activity activity) {
        this.activity = activity;
        this.statusBarColor = activity != null ? activity.getWindow().getStatusBarColor() : Color.TRANSPARENT;
    }

    @Override
    public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        if (activity == null) return;
        // A rawOffset of 0.25 on an opaque colour gives alpha 255 × 0.75 = 191, and at 1 or more
        // the bar is fully transparent.
        int alpha = (int) (Color.alpha(statusBarColor) * (1f - Math.min(1f, rawOffset)));
        activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(statusBarColor),
                Color.green(statusBarColor), Color.blue(statusBarColor)));
    }

    @Override
    public void onDragDismissed() {
        // A drag let go short of dismissal restores the colour through the layout's onDrag call
        // with zeros.
        if (activity != null) activity.getWindow().setStatusBarColor(statusBarColor);
    }
}
