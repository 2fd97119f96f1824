/*
 * Makes a ViewPager wrap around. It remembers the selected page and the last scroll state it saw.
 * When scrolling stops on the first page, it jumps without animation to the last page. When it
 * stops on the last page, it jumps to the first.
 */
package com.velvino.core.ui.stikcyfragments;

import androidx.viewpager.widget.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private int mCurrentPosition;
    private int mScrollState;
    
    public CircularViewPagerHandler(final ViewPager viewpager) {
        mViewPager = viewpager;
    }

    
    @Override
    public void onPageScrollStateChanged(final int state) {
        // The check runs before mScrollState is updated, so it tests the previous state. An idle
        // that follows settling does not wrap, but an idle that comes straight after dragging
        // does.
        handleScrollState(state);
        mScrollState = state;
    }
    
    @Override
    public void onPageSelected(final int position) {
        mCurrentPosition = position;
    }
    
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }
    
    
    private void handleScrollState(final int state) {
        if ( state == ViewPager.SCROLL_STATE_IDLE ) {
            setNextItemIfNeeded();
        }
    }

    private void setNextItemIfNeeded() {
        if ( !isScrollStateSettling() ) {
            handleSetNextItem();
        }
    }

    private boolean isScrollStateSettling() {
        return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
    }
    
    // Wraps around: the first page jumps to the last one and the last page to the first one
    private void handleSetNextItem() {
        // Needs an adapter to be set. With 3 pages, lastPosition is 2.
        final int lastPosition = mViewPager.getAdapter().getCount() - 1;
        if ( mCurrentPosition == 0 ) {
            mViewPager.setCurrentItem(lastPosition, false);
        }
        else if ( mCurrentPosition == lastPosition ) {
            mViewPager.setCurrentItem(0, false);
        }
    }

}
