/*
 * Page-change callback for the multi-tab pager. It counts a user interaction and sends a
 * sub-navigation click event when the selected tab's title changes. Both steps are gated by the
 * holder's pendingSelection flag: a call that finds the flag false does nothing but set it, so
 * only later selections are counted. The holder's sectionTitle keeps the last reported title.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;

import java.util.List;

public final class MultitabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final NewsListAdapter adapter;
    public final NewsListAdapter.MultitabsHolder holder;
    public final List items;
    public final ViewPager2 pager;


    public MultitabPageChangeCallback(NewsListAdapter adapter, NewsListAdapter.MultitabsHolder holder, List list, ViewPager2 viewPager2) {
        this.adapter = adapter;
        this.holder = holder;
        this.items = list;
        this.pager = viewPager2;
    }

    @Override  // androidx.viewpager2.widget.ViewPager2$OnPageChangeCallback
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        NewsListAdapter.MultitabsHolder multi = this.holder;
        if (multi.pendingSelection) {
            Context context = adapter.mContext;
            if (context != null && (context instanceof BaseActivity)) {
                ((BaseActivity) context).setInteractionCount();
            }
        }

        if (multi.pendingSelection) {
            if (position < this.items.size()) {
                // Titles are compared without regard to case, so landing on "Sports" after
                // "sports" was reported sends no event.
                if(!multi.sectionTitle.equalsIgnoreCase(((NewsItems) this.items.get(position)).title)) {
                    String navTitle = NewsListAdapter.getNavTitle(adapter);
                    String secTitle = NewsListAdapter.getSecTitle(adapter);
                    String tabTitle = ((NewsItems) this.items.get(position)).title;
                    // The event joins the navigation, section and tab titles with " - " under
                    // element_title, and its second key and value are left empty.
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(pager.getContext(), "sub_navigation_click", "element_title", navTitle + " - " + secTitle + " - " + tabTitle, "", "");
                    multi.sectionTitle = ((NewsItems) this.items.get(position)).title;
                }
            }
        }
        // The flag is set after the checks, so the call that found it false only arms it for the
        // next selection.
        multi.pendingSelection = true;
    }
}
