/*
 * A ViewPager whose touch paging can be switched off: while pagingEnabled is false it neither
 * intercepts nor handles touch events, so those gestures go to its pages and its parent instead.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (setPagingEnabled).
 */
public class NdtvViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public NdtvViewPager(Context context) {
        super(context);
    }

    public NdtvViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so a disabled pager never passes the event to ViewPager's own
        // code and starts no drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
