/*
 * Handles an external news fetch for a poco card row. The fetched items replace the sublist of the
 * news entry at the stored position, and the holder is then rebound. Errors are logged together
 * with their exception.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class PocoCardCallback implements ExternalNews.ExternalNewsCallbacks {
    public final NewsListAdapter adapter;
    public final int position;
    public final NewsListAdapter.PocoCardWidgetHolder holder;

    public PocoCardCallback(NewsListAdapter newsListAdapter, int position, NewsListAdapter.PocoCardWidgetHolder pocoCardWidgetHolder) {
        this.adapter = newsListAdapter;
        this.position = position;
        this.holder = pocoCardWidgetHolder;
    }

    public void onSuccess(List list) {
        boolean isEmpty = NewsListAdapter.getNewsList(this.adapter).isEmpty();
        NewsListAdapter newsListAdapter = this.adapter;
        int i = this.position;
        // Clearing happens before the result is checked, so a null or empty result still empties
        // the old sublist and skips the rebind.
        if (!isEmpty && NewsListAdapter.getNewsList(newsListAdapter).size() > i) {
            if (NewsListAdapter.getNewsList(newsListAdapter).get(i).sublist != null) {
                NewsListAdapter.getNewsList(newsListAdapter).get(i).sublist.clear();
            }
        }
        // The sublist is filled and the holder rebound only when the result has items and the
        // position is still inside the news list; e.g. position 5 in a 5-entry list is skipped.
        if (!(list == null || list.size() <= 0 || NewsListAdapter.getNewsList(newsListAdapter) == null || NewsListAdapter.getNewsList(newsListAdapter).size() <= i)) {
            // An entry may have no sublist yet; one is created so addAll has a target.
            if (NewsListAdapter.getNewsList(newsListAdapter).get(i).sublist == null) {
                NewsListAdapter.getNewsList(newsListAdapter).get(i).sublist = new ArrayList<>();
            }
            NewsListAdapter.getNewsList(newsListAdapter).get(i).sublist.addAll(list);
            newsListAdapter.bindPocoCardHolder(this.holder, i);
        }
    }

    public void onError(Exception exc) {
        CrashlyticsHandler.Companion.getInstance().logException(exc);
    }
}
