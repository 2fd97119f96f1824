/*
 * Receives the result of an external news fetch for one web stories row. It replaces that row's
 * sublist in NewsListAdapter's news list with the fetched items, then calls bindWebStories on the
 * holder with itemHolder and position to redraw the row. Errors are only logged through
 * CrashlyticsHandler's shared instance.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class WebStoriesNewsCallback implements ExternalNews.ExternalNewsCallbacks {
  public final NewsListAdapter.WebStoriesViewHolder holder;
    public final int position;
    public final NewsListAdapter.WebStoriesViewHolder itemHolder;

    public WebStoriesNewsCallback(NewsListAdapter.WebStoriesViewHolder holder, int position, NewsListAdapter.WebStoriesViewHolder itemHolder) {
        this.holder = holder;
        this.position = position;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onError(Exception ex) {
        CrashlyticsHandler.Companion.getInstance().logException(ex);
    }

    @Override
    public final void onSuccess(List newsItems) {
        // Clearing first gives replace semantics, so repeated results never duplicate stories. The
        // null, empty and range checks keep a stale position from throwing.
        if (NewsListAdapter.getNewsList(holder.newsListAdapter) != null && !NewsListAdapter.getNewsList(holder.newsListAdapter).isEmpty() && position < NewsListAdapter.getNewsList(holder.newsListAdapter).size() && NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist != null) {
            NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist.clear();
        }

        // A null or empty result leaves the sublist cleared without rebinding. For example, 6
        // items for position 1 of a 3-entry list become that sublist's entire content, and then
        // bindWebStories redraws the row.
        if (newsItems != null && newsItems.size() > 0) {
            if (NewsListAdapter.getNewsList(holder.newsListAdapter) != null && NewsListAdapter.getNewsList(holder.newsListAdapter).size() > position) {
                // Creates the sublist on first use, so addAll always has a list to fill.
                if (NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist == null) {
                    NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist = new ArrayList<>();
                }
                NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist.addAll(newsItems);
                holder.bindWebStories(this.itemHolder, this.position);
            }
        }
    }
}
