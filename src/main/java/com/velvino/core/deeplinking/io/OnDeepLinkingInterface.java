package com.velvino.core.deeplinking.io;

import com.velvino.core.config.model.NewsItems;

import java.util.List;

/**
 * Implemented by the host activity (BaseActivity) and by screens that open links themselves: opens
 * the screen an item's app link or url names.
 */
public interface OnDeepLinkingInterface {

    void onHandleDeepLink(NewsItems newsItems, String url, int navigationPos, int sectionPos,
                          boolean isHighlight, boolean isNotificationHub, boolean isFromInline, int position,
                          String link, int clickedPos, boolean isFromBreaking, boolean isFromTrending,
                          boolean bannerAdClick, List<NewsItems> sublist, String gaWidgetType, String widgetTitle);

    void onHandleNewsBeepsInOffline(NewsItems newsItems, int navigationPos, int sectionPos, boolean isHighlight);
}
