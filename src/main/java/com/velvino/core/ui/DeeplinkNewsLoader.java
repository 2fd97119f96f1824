/*
 * Turns a serialized news string into the fragment's news item, then refreshes the detail view and
 * starts the comment download. The text is split into "key==value" fields, and fields 0 to 3 and
 * field 6 are read. When the text is the literal "null", nothing is parsed and the fragment's
 * existing item drives the comment download.
 */
package com.velvino.core.ui;

import android.text.TextUtils;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.comments.util.CommentUtil;

public final class DeeplinkNewsLoader implements Runnable {

    public final DeeplinkingNewsDetailFragment fragment;
    public final String newsData;

    public DeeplinkNewsLoader(final DeeplinkingNewsDetailFragment fragment, final String newsData) {
        this.fragment = fragment;
        this.newsData = newsData;
    }

    @Override
    public void run() {
        // Any casing of "null" counts. The existing item is used only when it has a non-empty
        // identifier; otherwise this branch does nothing.
        if (newsData.equalsIgnoreCase("null")) { // NON-NLS
            if (fragment.mNewsItem != null
                    && !TextUtils.isEmpty(fragment.mNewsItem.identifier)
                    && !TextUtils.isEmpty(fragment.mNewsItem.identifier)) {
                fragment.downloadComments(CommentUtil.getCommetsUrl(fragment.mNewsItem.identifier));
                // The options menu is rebuilt only when the story was not opened from the
                // breaking-news swipe.
                if (!fragment.bIsFromBreakingSwipe)
                    fragment.getActivity().invalidateOptionsMenu();
            }
            return;
        }
        /* fields are separated by "&&&", each one written as key==value */
        final String[] tokens = newsData.split("&&&"); // NON-NLS
        // A new item replaces the old one before parsing, so any field after the first failing
        // token stays unset.
        fragment.mNewsItem = new NewsItems();
        try {
            // Element 1 of the "==" split is the value, so "id==42" gives "42". A token without
            // "==" splits into one element, and the resulting index error stops parsing at that
            // field.
            fragment.mNewsItem.id = tokens[0] != null ? tokens[0].split("==")[1] : null; // NON-NLS
            fragment.mNewsItem.title = tokens[1] != null ? tokens[1].split("==")[1] : null; // NON-NLS
            fragment.mNewsItem.link = tokens[2] != null ? tokens[2].split("==")[1] : null; // NON-NLS
            fragment.mNewsItem.identifier = tokens[3] != null ? tokens[3].split("==")[1] : null; // NON-NLS
            // Category comes from the seventh token; tokens 4 and 5 are not read.
            fragment.mNewsItem.category = DeeplinkingNewsDetailFragment.parseCategory(tokens[6]);
        } catch (final IndexOutOfBoundsException iox) {
            /* this will happen if the data has fewer fields than expected */
            iox.printStackTrace();
        } finally {
            // Runs even after a short input, so the item always gets the content URL, and comments
            // are requested with whatever identifier was parsed, possibly null.
            fragment.mNewsItem.device = fragment.mContentUrl;
            if (fragment.isResumed()) {
                fragment.updateDetailView();
            }
            // Download Comments
            fragment.downloadComments(CommentUtil.getCommetsUrl(fragment.mNewsItem.identifier));
            if (!fragment.bIsFromBreakingSwipe)
                fragment.getActivity().invalidateOptionsMenu();
        }
    }

}
