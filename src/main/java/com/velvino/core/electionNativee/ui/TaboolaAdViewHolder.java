/*
 * Fills a RecyclerView row with a content widget and starts its fetch, but only for users who are
 * not subscribed and only when a config entry reports status "1". There are two entry points.
 * showTaboolaAd reads entry 109 after a 100 ms delay and uses a fixed page URL. loadAd reads the
 * "taboola-elections-listing" entry at once and takes its analytics label from the caller. Both
 * pass the entry's URL, placement and page type to setupTaboolaWidget, which wires the analytics
 * listeners and then calls fetchContent.
 */
package com.velvino.core.electionNativee.ui;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.utils.PreferencesManager;
import com.cyratra.android.TaboolaWidget;
import com.cyratra.android.listeners.MediationEventListener;
import com.cyratra.android.listeners.TaboolaEventListener;

public class TaboolaAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in the constructor; each load call reconfigures this same widget, so a
     * recycled holder reuses it.
     */
    private TaboolaWidget taboolaView;

    public TaboolaAdViewHolder(View itemView) {
        super(itemView);
        taboolaView = (TaboolaWidget) itemView.findViewById(R.id.taboola_view);
    }

    /**
     * The entry is checked here before scheduling and again inside the Runnable, so an entry that
     * is missing or switched off at either moment gives no fetch. Every analytics event from this
     * path uses the fixed label "TaboolaBottomFootball".
     */
    public void showTaboolaAd(final Context context) {
        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()
                && ConfigManager.getInstance().getCustomApiObj(109) != null &&
                !TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiObj(109).getStatus()) &&
                ConfigManager.getInstance().getCustomApiObj(109).getStatus().equalsIgnoreCase("1")) {
            // The Runnable is posted to a Handler bound to the calling thread's Looper and runs
            // 100 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Api apiObj = ConfigManager.getInstance().getCustomApiObj(109);
                    // An empty placement is replaced with a fixed default on the entry object
                    // before it is read below.
                    if (null != apiObj && TextUtils.isEmpty(apiObj.getTaboolaplacement()))
                        apiObj.setTaboolaplacement("App Below Gallery Thumbnails Android");

                    if (null != apiObj && (apiObj.getStatus().equalsIgnoreCase("1") && !TextUtils.isEmpty(apiObj.getUrl()) && context != null)) {
                        // The entry's URL goes into the widget's mode argument, while the page URL
                        // is a fixed string.
                        setupTaboolaWidget(context, taboolaView, context.getString(R.string.publisher), apiObj.getUrl(), apiObj.getTaboolaplacement(), "sports.news-site.example/football", apiObj.page_type, "TaboolaBottomFootball");
                    }
                }
            }, 100);
        }
    }

    /**
     * taboolaBottom is appended to every analytics label for this row. Nothing happens for
     * subscribed users, for a missing or non-"1" status, or for an entry with an empty URL.
     */
    public void loadAd(Context context, String taboolaBottom) {
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiStatus("taboola-elections-listing"))
                && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()
                && ConfigManager.getInstance().getCustomApiStatus("taboola-elections-listing").equalsIgnoreCase("1")) {
            Api taboolaAdData = ConfigManager.getInstance().getCustomApiObj("taboola-elections-listing");
            if (null != taboolaAdData && taboolaAdData.getStatus().equalsIgnoreCase("1") && !TextUtils.isEmpty(taboolaAdData.getUrl())) {
                setupTaboolaWidget(context, taboolaView, context.getString(R.string.publisher), taboolaAdData.getUrl(), taboolaAdData.getTaboolaplacement(), "news-site.example/elections", taboolaAdData.page_type, taboolaBottom);
            }
        }
    }

    /**
     * Both listeners are attached and the ad-call start event is sent before fetchContent, so the
     * loaded or failed event that follows carries the same label as its start event. pageType is
     * set only when non-empty.
     */
    private void setupTaboolaWidget(final Context context, TaboolaWidget view, String publisher, String mode, String placement, String pageUrl, String pageType, final String taboolaBottom) {
        view.setPublisher(publisher);
        view.setMode(mode);
        view.setPlacement(placement);
        view.setPageUrl(pageUrl);
        if (!TextUtils.isEmpty(pageType))
            view.setPageType(pageType);
        view.setAutoResizeHeight(true);
        view.setTaboolaEventListener(new TaboolaEventListener() {
            @Override
            public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int height) {

            }

            @Override
            public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {
                // Each item click is logged under the row label plus " TaboolaAd"; a label of
                // "TaboolaBottomFootball" gives "TaboolaBottomFootball TaboolaAd".
                GAHandler.getInstance(context).SendClickEvent("Click", taboolaBottom
                        + " TaboolaAd");
                GTMHandler.pushScreenEvent(context, taboolaBottom
                        + " TaboolaAd", "click");
                return true;
            }
        });
        GAHandler.getInstance(context).SendAdCallInitEvent(context, " TaboolaBottom", " TaboolaBottom " + taboolaBottom, "");
        GTMHandler.pushAdCallInitScreenEvent(NdtvApplication.getAppContext(), " TaboolaBottom", " TaboolaBottom " + taboolaBottom, "");

        view.setMediationEventListener(new MediationEventListener() {
            @Override
            public void onAdLoaded() {
                GAHandler.getInstance(context).SendAdCallSuccessedEvent(context, " TaboolaBottom", " TaboolaBottom " + taboolaBottom, "");
                GTMHandler.pushAdCallSucceedScreenEvent(NdtvApplication.getAppContext(), " TaboolaBottom", "TaboolaBottom " + taboolaBottom, "");
            }

            @Override
            public void onAdFailedToLoad(String error) {
                GAHandler.getInstance(context).SendAdCallFailEvent(context, " TaboolaBottom", " TaboolaBottom " + taboolaBottom, "");
                GTMHandler.pushAdCallFailScreenEvent(NdtvApplication.getAppContext(), " TaboolaBottom", "  TaboolaBottom " + taboolaBottom, "");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        view.fetchContent();
    }
}
