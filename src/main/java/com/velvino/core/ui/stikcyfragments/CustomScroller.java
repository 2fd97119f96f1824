/*
 * A Scroller that ignores any requested duration and runs every scroll for the duration given at
 * construction, with the given interpolator.
 */
package com.velvino.core.ui.stikcyfragments;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A pager scroller whose page changes always take the given duration.
 */
public class CustomScroller extends Scroller {

    private final int mDuration;

    public CustomScroller(Context context, Interpolator interpolator, int duration) {
        super(context, interpolator);
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With an mDuration of 600, a request for 250ms still takes 600ms.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Scroller would otherwise use its default duration for this form, so it is given
        // mDuration too.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
