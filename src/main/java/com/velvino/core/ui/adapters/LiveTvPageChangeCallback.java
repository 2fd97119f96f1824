/*
 * Page-change callback for the live TV pager. It counts a user interaction on every selection and
 * sends a widget-click analytics event when the shown channel changes. Channel data comes from the
 * sublist of the first entry in items. The holder's lastReportedTitle is state shared with the
 * holder.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;

import java.util.List;

public final class LiveTvPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final String screenName;
    public final NewsListAdapter adapter;
    public final List items;
    public final NewsListAdapter.MultitabsLiveTvHolder holder;
    public final String widgetTitle;


    public LiveTvPageChangeCallback(NewsListAdapter adapter, List list, NewsListAdapter.MultitabsLiveTvHolder holder, String screenName, String widgetTitle) {
        this.adapter = adapter;
        this.items = list;
        this.holder = holder;
        this.screenName = screenName;
        this.widgetTitle = widgetTitle;

    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Context context = adapter.mContext;
        // The interaction count goes up on every selection, even when no analytics event follows.
        if (context != null && (context instanceof BaseActivity)) {
            ((BaseActivity) context).setInteractionCount();
        }

        // Positions beyond the first entry's sublist send nothing. items must hold at least one
        // entry, or get(0) throws.
        if (position < ((NewsItems) items.get(0)).sublist.size()) {
            // lastReportedTitle holds the last reported tab title, so the same title is not
            // reported twice in a row.
            if (!holder.lastReportedTitle.equalsIgnoreCase(((NewsItems) items.get(0)).sublist.get(position).title)) {
                Context mContext = adapter.mContext;
                String navTitle = NewsListAdapter.getNavTitle(adapter);
                String secTitle = NewsListAdapter.getSecTitle(adapter);

                // The screen-name value joins the navigation title, section title and screen name
                // with " - ", e.g. "Home - Live - Feed". The widget-title value joins the widget
                // title with the channel title, and the channel's domain and link are sent as
                // well.
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(mContext, "widget_click", "screen_name", navTitle + " - " + secTitle + " - " + screenName, "widget_title", widgetTitle + " - " + ((NewsItems) items.get(0)).sublist.get(position).title, ((NewsItems) items.get(0)).sublist.get(position).domain,
                        ((NewsItems) items.get(0)).sublist.get(position).link);
                // Because the title is stored after sending, selecting the same channel again
                // sends nothing; the comparison ignores case.
                holder.lastReportedTitle = ((NewsItems) items.get(0)).sublist.get(position).title;
            }
        }
    }
}
