package com.velvino.core.ui.adapters;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stops parent views from taking the touch stream while the channel pager scrolls, so horizontal
 * swipes stay with the pager.
 */
public final class ChannelListPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final NewsListAdapter.ChannelListWidgetHolder holder;

    public ChannelListPageChangeCallback(NewsListAdapter.ChannelListWidgetHolder channelListWidgetHolder) {
        this.holder = channelListWidgetHolder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // State 1 is ViewPager2.SCROLL_STATE_DRAGGING.
        if (state == 1) holder.mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageScrolled(int view, float f, int i2) {
        super.onPageScrolled(view, f, i2);
        holder.mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageSelected(int view) {
        super.onPageSelected(view);
        // Page 0 is never stored, so selectPos keeps the last non-zero page after the user returns
        // to the first one.
        if (view != 0) holder.selectPos = view;
        holder.mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }
}
