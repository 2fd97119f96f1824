/*
 * Turns a fling into one of four swipe callbacks on its SwipeListener. It picks the axis with the
 * larger movement and needs both distance and speed along that axis.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvino.core.cube.SwipeListener;

/** Tells its listener of swipes (flings past a distance and speed) in each direction. */
public class HorizontalSwipeGesture extends GestureDetector.SimpleOnGestureListener {
    /**
     * Minimum travel in pixels along the chosen axis; SWIPE_VELOCITY_THRESHOLD is the minimum
     * speed there, in pixels per second.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private SwipeListener swipeListener;

    public HorizontalSwipeGesture(Context context) {
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming every down event lets GestureDetector go on to report the fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // With no listener, or no starting event, nothing is reported and the fling is left
        // unhandled.
        if (swipeListener == null || e1 == null) return false;
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            // Example: dx 150, dy -40 and velocityX 300 pick the horizontal axis and call
            // onSwipeRight, while dx 90 returns false; exactly 100 passes, since only smaller
            // values are refused.
            if (Math.abs(dx) < SWIPE_THRESHOLD || Math.abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false;
            if (dx > 0) swipeListener.onSwipeRight(); else swipeListener.onSwipeLeft();
        } else {
            if (Math.abs(dy) < SWIPE_THRESHOLD || Math.abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false;
            if (dy > 0) swipeListener.onSwipeBottom(); else swipeListener.onSwipeTop();
        }
        return true;
    }
}
