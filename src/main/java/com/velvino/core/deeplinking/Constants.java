/*
 * Holds string constants for Twitter timeline screens and deep links: the values that mark a
 * search or list timeline, and the Bundle keys used to pass timeline, title and search-indexing
 * data between screens.
 */
package com.velvino.core.deeplinking;

public class Constants {

    public interface TimelineTypeConstant {
        String SEARCH_TIME_LINE = "search";
        String LIST_TIME_LINE = "list";
    }

    public interface BundleKeys {
        String TWITTER_TIMELINE_TYPE = "time_line_type";
        String TWITTER_TIMELINE_OWNER_NAME = "owner_name";
        String TWITTER_TIMELINE_LIST_NAME = "list_name";
        String TWITTER_TIMELINE_SEARCH_STR = "search_str";
        String TWITTER_TIMELINE_TITLE = "screen_title";
        String TWITTER_TIMELINE_NAVIGATION_TITLE = "navigation_title";
        String APP_INDEX_INTENT_DATA = "app_index_data";
        /**
         * DEFAULT_TITLE and NOTIFICATION_NEWS_TAG are values rather than key names, even though
         * they sit among the Bundle keys.
         */
        String DEFAULT_TITLE = "NDTV English News";
        String DEEPLINK_STORY_TITLE = "deeplink_story_title";
        String NOTIFICATION_NEWS_TAG = "NOTIFICATION HUB - DeeplinkNews";
        String DEEPLINK_GOOGLE_SEARCH_CATEGORY = "category";
        String DEEPLINK_GOOGLE_SEARCH_TYPE = "type";
        String DEEPLINK_GOOGLE_SEARCH_ID = "id";
        String IS_GOOGLE_SEARCH_INDEXING = "is_google_search_indexing";

    }

}
