/*
 * Page-change callback for a channel-list pager. It stops the pager's parent from intercepting
 * touches while the pager moves, and it records in the holder the last selected page other than
 * the first.
 */
package com.velvino.core.ui.adapters;

import androidx.viewpager2.widget.ViewPager2;

public final class ChannelListPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final NewsListAdapter.ChannelListWidgetHolder holder;

    public ChannelListPageChangeCallback(NewsListAdapter.ChannelListWidgetHolder channelListWidgetHolder) {
        this.holder = channelListWidgetHolder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Blocking interception at drag start and again on every scroll frame keeps a horizontal
        // swipe from being taken over by the parent.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) holder.mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        holder.mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Page 0 is never stored, so going back to the first page leaves selectPos at the earlier
        // choice, e.g. 2.
        if (position != 0) holder.selectPos = position;
        holder.mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }
}
