/*
 * Measures how far the event's scrollY has moved through the web content's scaled height and hands
 * the rounded-up result to the analytics handler's updateScrollPercentage.
 */
package unnamed;

import android.view.View;

import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.views.VideoEnabledWebview;

/**
 * Every kind reports the webview's scroll percentage. (The tracker-SDK kind that shared this class
 * comes from its own library.)
 */
public final class ScrollChangeListener2 implements View.OnScrollChangeListener {
    public final int kind;
    public final Object target;

    public ScrollChangeListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            default:
                VideoEnabledWebview videoEnabledWebview = (VideoEnabledWebview) target;
                // Scaled content height minus view height is the scrollable distance: content 2000
                // at scale 1.5 in a 1000-high view gives 2000, and scrollY 500 then yields
                // ceil(25.0) = 25.
                int scrollableHeight = (int)(videoEnabledWebview.getContentHeight() * videoEnabledWebview.getScale()) - videoEnabledWebview.getHeight();
                // Content that fits in the view gives zero or less, so nothing is reported and no
                // division by zero occurs.
                if (scrollableHeight > 0) {
                    MarfeelAnalyticsHandler.INSTANCE.updateScrollPercentage((int) Math.ceil(scrollY * 100.0 / scrollableHeight));
                }
                return;
        }
    }
}
