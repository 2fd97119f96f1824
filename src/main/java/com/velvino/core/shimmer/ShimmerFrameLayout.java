/*
 * Draws a moving highlight over a FrameLayout's children while a repeating animator runs.
 * startShimmer drives a 0 to 1 progress value that triggers a redraw on each frame. dispatchDraw
 * paints a gradient band at the position given by that progress, on top of the children.
 * stopShimmer, also called on detach, drops the animator, and that stops the band from being
 * drawn.
 */
package com.velvino.core.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that, while shimmering, sweeps a light highlight band across its children
 * (placeholder rows shown while content loads).
 */
public class ShimmerFrameLayout extends FrameLayout {
    /**
     * Time for one sweep of the band from left edge to right edge; the sweep repeats without end.
     */
    private static final long DURATION_MS = 1200;

    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public ShimmerFrameLayout(Context context) {
        super(context);
        // Cleared in each constructor so the layout is drawn even without a background.
        setWillNotDraw(false);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void startShimmer() {
        // Calling start while already running keeps the current animator instead of stacking a
        // second one.
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            // Setting the animator to null is what dispatchDraw checks to stop drawing the band.
            animator = null;
        }
        // One more redraw is requested so the last painted band is erased.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before layout gives the view a width.
        if (animator == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band is a third of the width and starts fully off the left edge. With width 300 the
        // band is 100, so left runs from -100 at progress 0 to 300 at progress 1, fully off the
        // right.
        float left = -band + (getWidth() + band) * progress;
        // A new gradient is built each frame because its start and end follow the band. It fades
        // from transparent at both edges to half-opaque white in the middle.
        highlightPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), highlightPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator so it does not keep redrawing a view no longer on screen.
        stopShimmer();
        super.onDetachedFromWindow();
    }
}
