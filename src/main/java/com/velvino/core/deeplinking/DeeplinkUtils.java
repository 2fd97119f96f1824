/*
 * Static helpers for deep-linked screens. showToolBarItems clears the activity title and asks a
 * BaseActivity to load its comment count. getCommetsUrl builds the comments API URL for a story
 * from the configured "GetComments" template. Stored preferences decide whether to build that URL
 * after the user returns from the comment list.
 */
package com.velvino.core.deeplinking;

import android.app.Activity;

import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.ui.BaseActivity;

public class DeeplinkUtils implements ApplicationConstants.CommentConstants, ApplicationConstants.PreferenceKeys {
    public static void showToolBarItems(Activity activity) {

        setNavigationTitle(activity);
        loadCommentCount(activity);
    }

    private static void setNavigationTitle(Activity activity) {
        if (activity != null) {
            activity.setTitle("");
        }
    }

    private static void loadCommentCount(Activity activity) {
        if (activity != null) {
            // Activities that do not extend BaseActivity are skipped without error.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).loadCommentCount();
            }
        }
    }

    /**
     * Builds the comments URL for the given story identifier, or returns null.
     */
    public static String getCommetsUrl(Activity activity, String identifier) {
        if (activity != null && identifier != null) {
            // The stored flag marks a return from the comment list; in that case a URL is built
            // only for the story stored as current, and the flag is reset so the next call takes
            // the direct path. Example: flag true, stored id "123", identifier "123" gives the URL
            // and clears the flag; identifier "456" returns null and leaves the flag true.
            boolean isBackFromComment = PreferencesManager.getInstance(
                    activity).getIsBackFromCommentList("back_from_comment");
            if (!isBackFromComment && identifier != null) {
                return getComments(identifier, activity);
            } else {
                String currNewsIdentifier = PreferencesManager.getInstance(
                        activity).getNewsIdentifierToHandleBackPress(
                        "current_news_id");

                if (identifier != null && identifier.equals(currNewsIdentifier)) {
                    PreferencesManager.getInstance(activity)
                            .setIsBackFromCommentList("back_from_comment", false);
                    return getComments(currNewsIdentifier, activity);
                }

            }
        }

        return null;
    }

    private static String getComments(String storyIdentifier, Activity activity) {
        String url = ConfigManager.getInstance().getCustomApiUrl(
                "GetComments");
        String[] strToReplace = new String[1];
        strToReplace[0] = "@identifier";

        String strForStoryId = storyIdentifier;

        String[] replacement = new String[1];
        replacement[0] = strForStoryId;

        return Utility.getFinalUrl(strToReplace, replacement, url,
                activity);
    }
}
