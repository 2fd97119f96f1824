/*
 * Collects shared string constants for news widgets and deep links. They cover widget type labels,
 * keys for the breaking widget, markers for where a screen was opened from, log tags, and
 * placeholder tokens for deep link urls.
 */
package com.velvino.core.newswidget;

/**
 * Constants for the news widgets and deep links.
 */
public interface Constants {

    /**
     * The type values differ in case and spelling, such as News against videos and Live TV against
     * livetv. Comparisons must use these exact strings.
     */
    String WIDGET_TYPE_BREAKING = "breaking";
    String WIDGET_TYPE_LIVETV = "Live TV";
    String WIDGET_TYPE_VIDEOS = "videos";
    String WIDGET_TYPE_NEWS = "News";
    String WIDGET_TYPE_TEXT = "story";
    String WIDGET_TYPE_PHOTO = "photo";
    String WIDGET_TYPE_COLLAGE = "collage";
    String WIDGET_TYPE_VIDEO = "video";
    String WIDGET_TYPE_TV = "livetv";

    String WIDGET_TYPE_CUSTOM = "custom";

    String BREAKING_WIDGET_STATUS = "breaking_widget_status";
    String BREAKING_WIDGET = "breaking_widget";
    String BREAKING_WIDGET_SECTIONS = "breaking_widget_sections";

    String FROM_BREAKING = "from_breaking";
    String FROM_NOTIFICATION = "from_notification";
    String FROM_DEEPLINK = "from_deeplink";
    String FROM_TOP_STORIES_LINEUP = "from_top_stories_lineup";
    String FROM_DL_NOTIFICTAION = "from_deeplinked_notification";
    String FROM_INLINE = "from_inline";
    String BREAKING_NEWS_TAG = "BREAKING WIDGET - DeeplinkNews";
    String BREAKING_NEWS_LIST_TAG = "BREAKING WIDGET - Deeplink";
    String DEEP_LINK_URL = "deep_link_url";
    String DEEPLINK_CATEGORY_URL_TAG = "@category";
    String DEEPLINK_URL_TAG_ID = "@id";

    String NEWS_DETAIL_CUSTOM_API = "newsDetailsAPI";
}
