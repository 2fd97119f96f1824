/*
 * Takes the result of an external news fetch for one breaking-news row, replaces that row's stored
 * sub-items in the adapter's news list, and asks the adapter to rebind the holder. Failures are
 * only logged.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class BreakingNewsCallback implements ExternalNews.ExternalNewsCallbacks {
    public final int position;
    public final NewsListAdapter.BreakingWidgetHolder holder;
    public final NewsListAdapter adapter;

    /**
     * The position is used later as an index into the adapter's list as it stands when the
     * callback fires, not as it was when the request was made.
     */
    public BreakingNewsCallback(NewsListAdapter adapter, int position, NewsListAdapter.BreakingWidgetHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSuccess(List<NewsItems> sublist) {
        // Old items are cleared before the result is checked, so a null or empty result leaves the
        // row with an empty sublist and no rebind.
        if (NewsListAdapter.getNewsList(adapter) != null && !NewsListAdapter.getNewsList(adapter).isEmpty() && position < NewsListAdapter.getNewsList(adapter).size() && NewsListAdapter.getNewsList(adapter).get(position).sublist != null && NewsListAdapter.getNewsList(adapter).get(position).sublist.size() > 0) {
            NewsListAdapter.getNewsList(adapter).get(position).sublist.clear();
        }

        if (sublist != null && sublist.size() > 0 && position < NewsListAdapter.getNewsList(adapter).size()) {
            if (NewsListAdapter.getNewsList(adapter).get(position).sublist == null) {
                NewsListAdapter.getNewsList(adapter).get(position).sublist = new ArrayList<>();
            }
            NewsListAdapter.getNewsList(adapter).get(position).sublist.addAll(sublist);
            adapter.bindBreakingWidget(holder, position);
        }
    }

    @Override
    public void onError(Exception throwable) {
        CrashlyticsHandler.Companion.getInstance().logException(throwable);

    }
}
