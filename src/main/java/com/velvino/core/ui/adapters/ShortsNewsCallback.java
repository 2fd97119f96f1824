/*
 * Receives the result of an external news fetch for one shorts row. It stores the items in that
 * row's sublist inside NewsListAdapter's news list, then calls bindShorts on the holder with
 * itemHolder and position to redraw the row. Failures are only logged through CrashlyticsHandler's
 * shared instance.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class ShortsNewsCallback implements ExternalNews.ExternalNewsCallbacks {
    public final NewsListAdapter.ShortsVideoHolder holder;
    public final int position;
    public final NewsListAdapter.ShortsVideoHolder itemHolder;

    public ShortsNewsCallback(NewsListAdapter.ShortsVideoHolder holder, int position, NewsListAdapter.ShortsVideoHolder itemHolder) {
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
      // Old items are cleared first, so each result replaces the previous one instead of
      // appending. The size check keeps a stale position from throwing IndexOutOfBoundsException.
      if (!(NewsListAdapter.getNewsList(holder.newsListAdapter).isEmpty()) && NewsListAdapter.getNewsList(holder.newsListAdapter).size() > position && NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist != null) {
         NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist.clear();
      }
        // A null or empty result leaves the sublist cleared and skips rebinding. Otherwise, for
        // example position 2 of a 5-entry list receiving 4 items, the sublist ends up holding
        // exactly those 4 before bindShorts runs.
        if (newsItems != null && newsItems.size() > 0) {
           if (NewsListAdapter.getNewsList(holder.newsListAdapter) != null && NewsListAdapter.getNewsList(holder.newsListAdapter).size() > position) {
              // A row that never had a sublist gets a new ArrayList here, so addAll has a target.
              if (NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist == null) {
                 NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist = new ArrayList<>();
              }
              NewsListAdapter.getNewsList(holder.newsListAdapter).get(position).sublist.addAll(newsItems);
              holder.bindShorts(itemHolder, position);
            }
        }
    }
}
