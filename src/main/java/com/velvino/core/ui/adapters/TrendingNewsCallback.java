/*
 * Follows the same flow as the other external news callbacks, here for a trending row. It clears
 * and refills the row's sub-items in the adapter's news list and rebinds through
 * bindTrendingHolder. Only an array index error inside the update is caught, and it is logged as a
 * crash message.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class TrendingNewsCallback implements ExternalNews.ExternalNewsCallbacks {
    public final int position;
    public final NewsListAdapter.TrendingWidgetHolder holder;
    public final NewsListAdapter adapter;

    public TrendingNewsCallback(NewsListAdapter adapter, int position, NewsListAdapter.TrendingWidgetHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSuccess(List<NewsItems> sublist) {
        try {
            // Clearing happens before the result is checked, so a null or empty result leaves the
            // row emptied and not rebound.
            if (NewsListAdapter.getNewsList(adapter) != null && NewsListAdapter.getNewsList(adapter).size() > 0 &&
                    position < NewsListAdapter.getNewsList(adapter).size() && NewsListAdapter.getNewsList(adapter).get(position).sublist != null &&
                    NewsListAdapter.getNewsList(adapter).get(position).sublist.size() > 0) {
                NewsListAdapter.getNewsList(adapter).get(position).sublist.clear();
            }

            if (sublist != null && sublist.size() > 0 && NewsListAdapter.getNewsList(adapter) != null && NewsListAdapter.getNewsList(adapter).size() > 0 && position < NewsListAdapter.getNewsList(adapter).size()) {
                if (NewsListAdapter.getNewsList(adapter).get(position).sublist == null) {
                    NewsListAdapter.getNewsList(adapter).get(position).sublist = new ArrayList<>();
                }
                NewsListAdapter.getNewsList(adapter).get(position).sublist.addAll(sublist);
                // The rebind runs only after the items are in place, so the holder reads the new
                // sublist.
                adapter.bindTrendingHolder(holder, position);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Builds a message such as "pos :3newslist size :5 Throwable : ..." from the position
            // and the list size at the time of the error.
            CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + NewsListAdapter.getNewsList(adapter).size() + " Throwable : " + ex.getMessage());
        }
    }

    @Override
    public void onError(Exception ex) {
        // Unlike the other callbacks, the error is recorded only as a crash message built from the
        // position, the list size and the exception's message, not logged as an exception.
        CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + NewsListAdapter.getNewsList(adapter).size() + " Throwable : " + ex.getMessage());

    }
}
