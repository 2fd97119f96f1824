package com.velvino.core.ui.stikcyfragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.VerticalPageTransformer;

/**
 * ViewPager class which simulate a vertical swipe instead of a horizontal swipe as
 * ViewPager does by default.
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(final Context context) {
        super(context);
        // The majority of the magic happens here
        setPageTransformer(true, new VerticalPageTransformer());
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
    
    public VerticalViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The majority of the magic happens here
        setPageTransformer(true, new VerticalPageTransformer());
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for ( int i = 0; i < getChildCount(); i++ ) {
            final View child = getChildAt(i);
            // Children get an unspecified height, so each reports its full height. The widest
            // child then fixes this pager's exact width, while the height spec passes through
            // unchanged.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int h = child.getMeasuredHeight();
            final int w = child.getMeasuredWidth();
            if ( w > width ) {
                width = w;
            }
            if ( h > height ) {
                height = h;
            }
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        swapTouchCoordinates(ev);
        final boolean intercepted = super.onInterceptTouchEvent(ev);
        // Swap back so that children see the original coordinates when the pager does not
        // intercept the event.
        swapTouchCoordinates(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        swapTouchCoordinates(ev);
        return super.onTouchEvent(ev);
    }
    
    /**
     * Swaps the x and y coordinates of your touch event. In other words you transform the horizontal swipe into a vertical one.
     * @param ev the MotionEvent which coordinates should be exchanged.
     */
    public final void swapTouchCoordinates(final MotionEvent ev) {
        final float width = getWidth();
        final float height = getHeight();
        // Maps each axis proportionally onto the other. On a 1080x1920 view a touch at (0, 960)
        // becomes (540, 0), turning a vertical drag into the horizontal one ViewPager expects.
        // Applying the swap twice restores the original point.
        final float swappedX = ( ev.getY() / height ) * width;
        final float swappedY = ( ev.getX() / width ) * height;
        ev.setLocation(swappedX, swappedY);
    }

}
