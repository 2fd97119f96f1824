/*
 * Handles a click on a news card in a Compose-hosted widget: it logs a GA4 widget_click event and
 * then opens the item's link through the hosting activity. The branches differ only in the
 * widget_title they report: beepcardnative for kind 0 and eventscalendar for every other kind. The
 * screen name, section title, view and activity are fixed at construction, and the news item
 * arrives as the invoke argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.compose.ui.platform.ComposeView;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.adapters.BeepsCardAdapter;
import com.velvino.core.ui.adapters.EventCalendarAdapter;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidgetClickLambda implements Function1 {
    public final int kind;
    /**
     * linkFlags and linkExtra are passed unchanged as the third and fourth arguments of
     * onHandleDeepLink.
     */
    public final int linkFlags;
    public final ComposeView view;
    public final Activity activity;
    public final String screenName;
    public final String sectionTitle;
    public final int linkExtra;

    public WidgetClickLambda(String screenName, String sectionTitle, ComposeView view, Activity activity, int linkFlags, int linkExtra, int kind) {
        this.kind = kind;
        this.screenName = screenName;
        this.sectionTitle = sectionTitle;
        this.view = view;
        this.activity = activity;
        this.linkFlags = linkFlags;
        this.linkExtra = linkExtra;
    }

    @Override
    public final Object invoke(Object newsItem) {
        int i = this.kind;
        Activity activity = this.activity;
        ComposeView view = this.view;
        String sectionTitle = this.sectionTitle;
        String screenName = this.screenName;
        switch (i) {
            case 0:
                NewsItems newsItem2 = (NewsItems) newsItem;
                int stable = BeepsCardAdapter.CardVH.$stable;
                // getClass throws on a null item before anything is logged.
                newsItem2.getClass();
                // Joins the two titles; for example, Home and Sports give "Home - Sports".
                String screenName2 = screenName + " - " + sectionTitle;
                Map mapOf = MapUtils.mapOf(
                        TuplesKt.to("screen_name", screenName2),
                        TuplesKt.to("screen_title", newsItem2.title),
                        TuplesKt.to("widget_title", "beepcardnative")
                );
                Context context = view.getContext();
                // The event is sent before navigation, whether or not the item has any link.
                GA4AnalyticsHandler.INSTANCE.ga4ClickEventInt(context, "widget_click", mapOf, false, newsItem2.domain, newsItem2.link);
                // The app link takes priority and the web link is the fallback; TextUtils.isEmpty
                // treats null and an empty string alike.
                String link = !TextUtils.isEmpty(newsItem2.applink) ? newsItem2.applink : newsItem2.link;
                if (!TextUtils.isEmpty(link)) {
                    // The activity is null-checked and must be a BaseActivity, otherwise the cast
                    // throws.
                    activity.getClass();
                    ((BaseActivity) activity).onHandleDeepLink(null, link, linkFlags, linkExtra, false, false, false, -1, null, -1, false, false, false, null, "", "");
                }
                return Unit.INSTANCE;
            // Follows the same flow as kind 0 but reports the events calendar widget title.
            case 1:
                NewsItems newsItem3 = (NewsItems) newsItem;
                int stable2 = EventCalendarAdapter.CardVH.$stable;
                newsItem3.getClass();
                String screenName3 = screenName + " - " + sectionTitle;
                Map mapOf2 = MapUtils.mapOf(
                        TuplesKt.to("screen_name", screenName3),
                        TuplesKt.to("screen_title", newsItem3.title),
                        TuplesKt.to("widget_title", "eventscalendar")
                );
                Context context2 = view.getContext();
                GA4AnalyticsHandler.INSTANCE.ga4ClickEventInt(context2, "widget_click", mapOf2, false, newsItem3.domain, newsItem3.link);
                String link2 = !TextUtils.isEmpty(newsItem3.applink) ? newsItem3.applink : newsItem3.link;
                if (!TextUtils.isEmpty(link2)) {
                    activity.getClass();
                    ((BaseActivity) activity).onHandleDeepLink(null, link2, linkFlags, linkExtra, false, false, false, -1, null, -1, false, false, false, null, "", "");
                }
                return Unit.INSTANCE;
            // Identical to kind 1; any kind other than 0 and 1 ends up here.
            default:
                NewsItems newsItem4 = (NewsItems) newsItem;
                int stable3 = EventCalendarAdapter.CardVH.$stable;
                newsItem4.getClass();
                String screenName4 = screenName + " - " + sectionTitle;
                Map mapOf3 = MapUtils.mapOf(
                        TuplesKt.to("screen_name", screenName4),
                        TuplesKt.to("screen_title", newsItem4.title),
                        TuplesKt.to("widget_title", "eventscalendar")
                );
                Context context3 = view.getContext();
                GA4AnalyticsHandler.INSTANCE.ga4ClickEventInt(context3, "widget_click", mapOf3, false, newsItem4.domain, newsItem4.link);
                String link3 = !TextUtils.isEmpty(newsItem4.applink) ? newsItem4.applink : newsItem4.link;
                // When both links are empty, the click produces only the analytics event.
                if (!TextUtils.isEmpty(link3)) {
                    activity.getClass();
                    ((BaseActivity) activity).onHandleDeepLink(null, link3, linkFlags, linkExtra, false, false, false, -1, null, -1, false, false, false, null, "", "");
                }
                return Unit.INSTANCE;
        }
    }
}
