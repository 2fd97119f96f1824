package com.velvino.core.ui.comments.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.CommentsItem;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Reply;
import com.velvino.core.ui.adapters.CommentsListAdapter;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

/**
 * The comments of a story: their address in the config ("GetComments", keyed by the story's
 * identifier), the comments sheet, and whether the reader may comment.
 */
public class CommentUtil {

    /**
     * Paints a comment's (or a reply's) like state once it is known.
     */
    public interface IsCommentLikedInterface {
        void onFetch(CommentsItem commentsItem, CommentsListAdapter.CommentGroupHolder holder);

        void onFetchChild(Reply reply, CommentsListAdapter.CommentGroupHolder holder);
    }

    /**
     * The first page of the story's comments; null when the config has no "GetComments" API.
     */
    public static String getCommetsUrl(String identifier) {
        String url = ConfigManager.getInstance().getCustomApiUrl("GetComments");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(identifier)) {
            return null;
        }
        return UrlUtils.getFinalUrl(new String[]{"@identifier"}, new String[]{identifier}, url);
    }

    public static boolean isUserLoggedIn(Context context) {
        return context != null && PreferencesManager.getInstance(context).isUserLoggedIn();
    }

    /**
     * Opens the comments sheet of the story.
     */
    public static void launchComments(FragmentManager fragmentManager, NewsItems item) {
        if (fragmentManager == null || item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_URL", item.device);
        bundle.putString("CONTENT_TITLE", item.title);
        bundle.putString("NEWS_ID", item.id);
        bundle.putString("NEWS_CATEGORY", item.category);
        bundle.putString("IDENTIFIER", item.identifier);
        bundle.putString("STORYWEB_URL", item.link);
        CommentsFragment.newInstance(bundle).show(fragmentManager, CommentsFragment.class.getSimpleName());
    }
}
