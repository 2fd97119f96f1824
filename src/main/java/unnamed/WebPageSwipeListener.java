/*
 * Sends an analytics event when a web page card is swiped, but only for pages whose link contains
 * the text webkitscroll=1. All four directions run the same check and log the same event, so the
 * direction itself is not recorded.
 */
package unnamed;

import android.text.TextUtils;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.cube.SwipeListener;
import com.velvino.core.ui.adapters.WebPageHolder;

public final class WebPageSwipeListener implements SwipeListener {
    public final WebPageHolder holder;

    public WebPageSwipeListener(WebPageHolder webPageHolder) {
        this.holder = webPageHolder;
    }

    @Override // com.velvino.core.cube.SwipeListener
    public final void onSwipeBottom() {
        WebPageHolder webPageHolder = this.holder;
        // TextUtils.isEmpty is true for null as well as for an empty string, so contains is only
        // called on a non-empty link.
        if (!TextUtils.isEmpty(WebPageHolder.getWebLink(webPageHolder)) && WebPageHolder.getWebLink(webPageHolder).contains("webkitscroll=1")) {
            // The arguments after the event name alternate key and value. screen_name joins name
            // and title, so Home and Results give "Home - Results". widget_title carries the
            // holder type, and screen_title carries the web link rather than the title.
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this.holder.context, "widget_swipe", "screen_name", this.holder.screenName + " - " + this.holder.screenTitle, "widget_title", WebPageHolder.getType(this.holder), "screen_title", WebPageHolder.getWebLink(this.holder), "", "");
        }
    }

    @Override // com.velvino.core.cube.SwipeListener
    public final void onSwipeLeft() {
        WebPageHolder webPageHolder = this.holder;
        // Uses the same condition and event as onSwipeBottom, so a change to one direction has to
        // be repeated in all four.
        if (!TextUtils.isEmpty(WebPageHolder.getWebLink(webPageHolder)) && WebPageHolder.getWebLink(webPageHolder).contains("webkitscroll=1")) {
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this.holder.context, "widget_swipe", "screen_name", this.holder.screenName + " - " + this.holder.screenTitle, "widget_title", WebPageHolder.getType(this.holder), "screen_title", WebPageHolder.getWebLink(this.holder), "", "");
        }
    }

    @Override // com.velvino.core.cube.SwipeListener
    public final void onSwipeRight() {
        WebPageHolder webPageHolder = this.holder;
        if (!TextUtils.isEmpty(WebPageHolder.getWebLink(webPageHolder)) && WebPageHolder.getWebLink(webPageHolder).contains("webkitscroll=1")) {
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this.holder.context, "widget_swipe", "screen_name", this.holder.screenName + " - " + this.holder.screenTitle, "widget_title", WebPageHolder.getType(this.holder), "screen_title", WebPageHolder.getWebLink(this.holder), "", "");
        }
    }

    @Override // com.velvino.core.cube.SwipeListener
    public final void onSwipeTop() {
        WebPageHolder webPageHolder = this.holder;
        if (!TextUtils.isEmpty(WebPageHolder.getWebLink(webPageHolder)) && WebPageHolder.getWebLink(webPageHolder).contains("webkitscroll=1")) {
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this.holder.context, "widget_swipe", "screen_name", this.holder.screenName + " - " + this.holder.screenTitle, "widget_title", WebPageHolder.getType(this.holder), "screen_title", WebPageHolder.getWebLink(this.holder), "", "");
        }
    }
}
