/*
 * Takes the result of an external news fetch for one story-list row, swaps that row's sub-items in
 * the adapter's news list and rebinds the holder through the adapter. Both update steps guard
 * against a null or empty list and an out-of-range position. An array index error is logged with
 * the position and the list size instead of propagating.
 */
package com.velvino.core.ui.adapters;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;
import java.util.List;

public final class StoryListNewsCallback implements ExternalNews.ExternalNewsCallbacks {
    public final int position;
    public final NewsListAdapter.StoryListWidgetHolder holder;
    public final NewsListAdapter adapter;

    public StoryListNewsCallback(NewsListAdapter adapter, int position, NewsListAdapter.StoryListWidgetHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSuccess(List<NewsItems> sublist) {
        try {

            // Existing items are cleared first, so a null or empty result leaves the row empty and
            // does not rebind it.
            if (NewsListAdapter.getNewsList(adapter) != null && NewsListAdapter.getNewsList(adapter).size() > 0 &&
                    position < NewsListAdapter.getNewsList(adapter).size() && NewsListAdapter.getNewsList(adapter).get(position).sublist != null &&
                    NewsListAdapter.getNewsList(adapter).get(position).sublist.size() > 0) {
                NewsListAdapter.getNewsList(adapter).get(position).sublist.clear();
            }


            if (sublist != null && sublist.size() > 0 && NewsListAdapter.getNewsList(adapter) != null && NewsListAdapter.getNewsList(adapter).size() > 0 && position < NewsListAdapter.getNewsList(adapter).size()) {
                if (NewsListAdapter.getNewsList(adapter).get(position).sublist == null) {
                    // A row with no sublist yet gets a new list so that addAll has a target.
                    NewsListAdapter.getNewsList(adapter).get(position).sublist = new ArrayList<>();
                }
                NewsListAdapter.getNewsList(adapter).get(position).sublist.addAll(sublist);
                adapter.bindStoryListHolder(holder, position);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + NewsListAdapter.getNewsList(adapter).size() + " Throwable : " + ex.getMessage());
        }

    }

    @Override
    public void onError(Exception throwable) {
        // Logs the exception, then adds a fixed breadcrumb naming the story-list external link
        // failure.
        CrashlyticsHandler.Companion companion = CrashlyticsHandler.Companion;
        companion.getInstance().logException(throwable);
        companion.getInstance().logCrash("setStoryListWidgetdata on error external news link");

    }
}
