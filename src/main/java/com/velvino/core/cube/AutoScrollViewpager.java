/*
 * Advances the pager one page every 5000 ms through a task on the main-thread Handler that posts
 * itself again each time it runs. The task starts when the view attaches to a window and is
 * cancelled when it detaches. At construction the ViewPager's private scroller field is swapped by
 * reflection for a CubeScroller with a decelerating interpolator. If that field cannot be found or
 * set, paging falls back to the pager's own scroller.
 */
package com.velvino.core.cube;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every few seconds while it is attached to a window,
 * wrapping round after the last page. Page changes run on a CubeScroller.
 */
public class AutoScrollViewpager extends ViewPager {
    private static final long INTERVAL_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps back to page 0: with 3 pages on page 2, (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // It is posted again even when there are fewer than two pages, so the task keeps
            // checking until the view detaches.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewpager(Context context) {
        super(context);
        setCubeScroller();
    }

    public AutoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCubeScroller();
    }

    private void setCubeScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new CubeScroller(getContext(), new DecelerateInterpolator()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller.
        }
    }

    private void startAutoScroll() {
        // Removing any pending run first keeps a second attach from stacking two loops that would
        // each advance the page.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL_MS);
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is cancelled before super, so no scroll step is left pending for a detached
        // pager.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
