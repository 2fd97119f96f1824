/*
 * Runs the tap on a card widget's header title. Only inside a BaseActivity and with a section
 * link, it counts the interaction and builds a screen name from the navigation, section and widget
 * titles. It then reports a "see_all_tapped" event and opens the link as a deep link at the stored
 * navigation and section positions.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;

/**
 * The header title tap of a card widget (kind 1: the review widget): reports "see_all_tapped"
 * and opens the widget's section link, when the widget sits in a BaseActivity and has a link.
 */
public final class ClickActionListener3 implements Runnable {
    public final int navigationPosition;
    public final int sectionPosition;
    public final int kind;
    public final Context context;
    public final RecyclerView.ViewHolder holder;
    public final NewsItems newsItem;
    public final String navTitle;
    public final String secTitle;

    public ClickActionListener3(int navigationPosition, int sectionPosition, int kind, Context context, RecyclerView.ViewHolder holder, NewsItems newsItem, String navTitle, String secTitle) {
        this.navigationPosition = navigationPosition;
        this.sectionPosition = sectionPosition;
        this.kind = kind;
        this.context = context;
        this.holder = holder;
        this.newsItem = newsItem;
        this.navTitle = navTitle;
        this.secTitle = secTitle;
    }

    @Override
    public void run() {
        // With no link there is nothing to open, and the cast below needs a BaseActivity, so
        // either case does nothing.
        if (!(context instanceof BaseActivity) || TextUtils.isEmpty(newsItem.sectionlink)) {
            return;
        }
        BaseActivity activity = (BaseActivity) context;
        activity.setInteractionCount();
        // For example, navTitle "Home", secTitle "Top" and title "Reviews" give "Home - Top -
        // Reviews"; an empty secTitle gives "Home - Reviews".
        String screenName = TextUtils.isEmpty(secTitle) ? navTitle : navTitle + " - " + secTitle;
        if (!TextUtils.isEmpty(newsItem.title)) {
            screenName = screenName + " - " + newsItem.title;
        }
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "see_all_tapped", "screen_name", screenName, "widget_title", newsItem.type, "screen_title", newsItem.sectionlink, newsItem.domain, newsItem.link);
        activity.onHandleDeepLink(null, newsItem.sectionlink, navigationPosition, sectionPosition, false, false, false, -1, null, -1, false, false, false, null, "", "");
    }
}
