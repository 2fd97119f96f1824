package com.velvino.core.presenter;

import android.text.Html;

import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;

import com.velvino.core.model.NewsItem;

/**
 * A DetailsDescriptionPresenter is used to generate Views and bind Objects to them on demand.
 */
public class DetailsDescriptionPresenter extends AbstractDetailsDescriptionPresenter {

    @Override
    protected void onBindDescription(ViewHolder vh, Object item) {
        NewsItem newsItem = (NewsItem) item;
        // A null item leaves the title unchanged; the subtitle and body are never set here.
        if (newsItem != null) {
            vh.getTitle().setText(Html.fromHtml(newsItem.getTitle()));
        }
    }
}
