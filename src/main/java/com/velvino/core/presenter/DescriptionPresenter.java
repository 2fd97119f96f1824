/*
 * Fills a details description's title and subtitle from a NewsItem, parsing both as HTML. An empty
 * title falls back to a fixed literal string.
 */
package com.velvino.core.presenter;

import android.text.Html;
import android.text.TextUtils;

import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;

import com.velvino.core.model.NewsItem;

/**
 * A DescriptionPresenter is used to generate Views and bind Objects to them on demand.
 */
public class DescriptionPresenter extends AbstractDetailsDescriptionPresenter {
    private static final String TAG = "DescriptionPresenter";

    @Override
    protected void onBindDescription(ViewHolder viewHolder, Object item) {
        NewsItem newsItem = (NewsItem) item;
        // Writes the raw title to standard output on every bind.
        System.out.println("title -- " + newsItem.getTitle());

        if (!TextUtils.isEmpty(newsItem.getTitle())) {
            viewHolder.getTitle().setText(Html.fromHtml(newsItem.getTitle()));
        } else {
            viewHolder.getTitle().setText("NDTV");
        }
        // With an empty description the subtitle is left untouched, so it keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(newsItem.getDescription())) {
            viewHolder.getSubtitle().setText(Html.fromHtml(newsItem.getDescription()));
        }
    }

}
