/*
 * Handles the result of an external news fetch for a one-plus-two widget row. The fetched items
 * replace the sublist of the news entry at the stored position, and the holder is then rebound so
 * the row shows them. The position was captured when the request was made, so it is checked
 * against the adapter's current news list before each access. Failures are only logged, whether
 * the fetch reports them or they are thrown while updating.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class ExternalNewsOnePlusTwoCallback implements ExternalNews.ExternalNewsCallbacks {
    public final NewsListAdapter adapter;
    public final int position;
    public final NewsListAdapter.OnePlusTwoWidgetHolder holder;
    public final boolean isPlusTwo;

    public ExternalNewsOnePlusTwoCallback(NewsListAdapter newsListAdapter, int position, NewsListAdapter.OnePlusTwoWidgetHolder onePlusTwoWidgetHolder, boolean isPlusTwo) {
        this.adapter = newsListAdapter;
        this.position = position;
        this.holder = onePlusTwoWidgetHolder;
        this.isPlusTwo = isPlusTwo;
    }

    public void onSuccess(List list) {
        NewsListAdapter newsListAdapter = this.adapter;
        if (list != null) {
            try {
                // A null or empty result leaves the existing sublist untouched and skips the
                // rebind.
                if (list.size() > 0) {
                    // Old items are cleared first so the sublist ends up holding only the new
                    // result, not old plus new.
                    if (this.position < NewsListAdapter.getNewsList(newsListAdapter).size() && NewsListAdapter.getNewsList(newsListAdapter).get(this.position).sublist != null && NewsListAdapter.getNewsList(newsListAdapter).get(this.position).sublist.size() > 0) {
                        NewsListAdapter.getNewsList(newsListAdapter).get(this.position).sublist.clear();
                    }
                    if (list.size() > 0 && this.position < NewsListAdapter.getNewsList(newsListAdapter).size()) {
                        // An entry may have no sublist yet; one is created so addAll has a target.
                        if (NewsListAdapter.getNewsList(newsListAdapter).get(this.position).sublist == null) {
                            NewsListAdapter.getNewsList(newsListAdapter).get(this.position).sublist = new ArrayList<>();
                        }
                        NewsListAdapter.getNewsList(newsListAdapter).get(this.position).sublist.addAll(list);
                        // isPlusTwo is forwarded exactly as given at construction.
                        newsListAdapter.bindOnePlusTwoHolder(this.holder, this.position, this.isPlusTwo);
                    }
                }
            } catch (Exception e) {
                // Any exception from the list update or the rebind is caught and logged with a
                // fixed message; the exception object itself is not recorded.
                CrashlyticsHandler.Companion.getInstance().logCrash("setOnePlusTwoWidget on error external news link");
            }
        }
    }

    public void onError(Exception exc) {
        // Logs the same fixed message as the catch above, without the exception.
        CrashlyticsHandler.Companion.getInstance().logCrash("setOnePlusTwoWidget on error external news link");

    }
}
