/*
 * Fetches the comment count for one story and reports it to a listener as text. The configured
 * "GetComments" URL template has its "@identifier" placeholder replaced by the story identifier.
 * `NewsManager` then downloads the comments asynchronously. A successful download reports
 * `pager.count_with_replies`, and a failure reports "0".
 */
package com.velvino.core.FlipNews.utils;

import android.content.Context;

import com.velvino.core.common.util.NewsManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Comments;
import com.velvino.core.ui.widgets.BaseFragment;

/*
 * Fetching and set Data for Comments
 * */
public class CommentsUtil {

    /*
     * Fetching comments from the API using Story Id
     * @param storyIdentifier Identifier of the story
     * @param listener HighlightsCommentListener
     * */
    public static void getComments(String storyIdentifier, final BaseFragment.HighlightsCommentListener listener, Context context) {
        String url = ConfigManager.getInstance().getCustomApiUrl("GetComments");
        // Parallel arrays: each entry of `strToReplace` is substituted by the entry at the same
        // index of `replacement`.
        String[] strToReplace = new String[]{"@identifier"};
        String strForStoryId = storyIdentifier;
        String[] replacement = new String[]{strForStoryId};
        downloadComments(Utility.getFinalUrl(strToReplace, replacement, url, context), context, listener);
    }

    protected static void downloadComments(String url, Context context, final BaseFragment.HighlightsCommentListener listener) {
        NewsManager.getNewsInstance().downloadComments(context, url, new BaseFragment.CommentsDownloadListener() {

            @Override
            public void onDownloadComplete(Comments comments) {
                // A successful download that yields null comments calls nothing, unlike a failure,
                // which still reports a count.
                if (comments != null && listener != null) {
                    listener.onSetCommentCount(comments.pager.count_with_replies.toString());
                }
            }

            @Override
            public void onDownloadFailed() {
                if (listener != null) {
                    // A failure is reported to the listener as "0", the same count an empty story
                    // would give.
                    listener.onSetCommentCount("0");
                }
            }
        });
    }
}
