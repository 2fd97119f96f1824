/*
 * Base fragment that adds a Taboola recommendation widget below election listings. showTaboolaAd
 * checks the "taboola-elections-listing" config entry and the subscriber flag, waits two seconds,
 * then calls setupTaboolaWidget to configure the subclass-assigned taboolaView, attach GA and GTM
 * click and ad-call tracking, and fetch content. setScrollListener lets a FocusAwareScrollView
 * report when the widget scrolls into view. That report is passed to a ViewVisibleImpl only while
 * isTaboolaAdLoaded is still false. Subclasses must assign taboolaView before these methods run.
 */
package com.velvino.core.electionNativee.utils;

import com.velvino.core.electionNative.utils.FocusAwareScrollView;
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
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.PreferencesManager;
import com.cyratra.android.TaboolaWidget;
import com.cyratra.android.listeners.MediationEventListener;
import com.cyratra.android.listeners.TaboolaEventListener;

import java.util.ArrayList;

public class TaboolaElectionFragment extends BaseFragment {
    /**
     * Widget assigned by subclasses. showTaboolaAd skips setup while it is null, but
     * setupTaboolaWidget dereferences it without a check.
     */
    protected TaboolaWidget taboolaView;
    /**
     * Set true once the delayed attempt in showTaboolaAd has run, whether or not the widget was
     * set up, so the scroll callback stops notifying its listener.
     */
    protected boolean isTaboolaAdLoaded;

    
    protected void showTaboolaAd(final RecyclerView.Adapter adapter, final String sectionName) {
        // The config status is read twice. A null or empty value fails the first test, so
        // equalsIgnoreCase is only reached with text. Subscribed users never get the delayed
        // attempt.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiStatus("taboola-elections-listing")) && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() &&
                ConfigManager.getInstance().getCustomApiStatus("taboola-elections-listing").equalsIgnoreCase("1")) {

            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // looper thread such as the main thread. The Runnable runs 2000 ms later, possibly
            // after the fragment is detached, which is why getActivity() is checked before use.
            new Handler()
                    .postDelayed(new Runnable() {
                        public void run() {
                            // An empty adapter has no list to show the ad under, so the ad is only
                            // marked handled. A null adapter falls through to the setup branch.
                            if(adapter!= null && adapter.getItemCount() == 0) {
                                isTaboolaAdLoaded = true;
                            }else {
                                Api taboolaElectionApi = ConfigManager.getInstance().getCustomApiObj("taboola-elections-listing");

                                // Setup needs the Api object to have status "1" and a non-empty
                                // URL, which is passed as the widget mode, plus a live activity
                                // and an assigned taboolaView. The page URL is fixed.
                                if (taboolaElectionApi != null && taboolaElectionApi.getStatus().equalsIgnoreCase("1") && (!TextUtils.isEmpty(taboolaElectionApi.getUrl()))
                                        && getActivity() != null && taboolaView != null)
                                    setupTaboolaWidget(getActivity().getString(R.string.publisher), taboolaElectionApi.getUrl(), taboolaElectionApi.getTaboolaplacement(), "news.example/elections", taboolaElectionApi.page_type, sectionName);
                                isTaboolaAdLoaded = true;
                            }
                        }
                    }, 2000);
        }
    }

    /**
     * Configures taboolaView in this order: identity and placement fields, optional page type,
     * auto-resize, listeners, an ad-call-init event, and fetchContent last, so every listener is
     * attached before loading starts.
     */
    protected void setupTaboolaWidget(String publisher, String mode, String placement, String pageUrl, String pageType, final String sectionName) {
        taboolaView.setPublisher(publisher);
        taboolaView.setMode(mode);
        taboolaView.setPlacement(placement);
        taboolaView.setPageUrl(pageUrl);
        if (!TextUtils.isEmpty(pageType))
            taboolaView.setPageType(pageType);

        taboolaView.setAutoResizeHeight(true);
        taboolaView.setTaboolaEventListener(new TaboolaEventListener() {
            @Override
            public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int height) {
            }

            @Override
            public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {
                // Each click is sent to both GA and GTM, labelled with sectionName plus "
                // TaboolaAd".
                GAHandler.getInstance(getContext()).SendClickEvent("Click", sectionName + " TaboolaAd");
                GTMHandler.pushScreenEvent(getContext(), sectionName + " TaboolaAd", "click");
                return true;
            }
        });
        // The init, success and failure events go to GA and GTM with labels built from "
        // TaboolaBottom" and sectionName. For example, section "Results" gives " TaboolaBottom
        // Results".
        GAHandler.getInstance(getContext()).SendAdCallInitEvent(getContext(), " TaboolaBottom", " TaboolaBottom " + sectionName, "");
        GTMHandler.pushAdCallInitScreenEvent(NdtvApplication.getAppContext(), " TaboolaBottom", " TaboolaBottom " + sectionName, "");
        taboolaView.setMediationEventListener(new MediationEventListener() {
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

            @Override

            public void onAdLoaded() {
                GAHandler.getInstance(getContext()).SendAdCallSuccessedEvent(getContext(), " TaboolaBottom", " TaboolaBottom " + sectionName, "");
                GTMHandler.pushAdCallSucceedScreenEvent(NdtvApplication.getAppContext(), " TaboolaBottom", "TaboolaBottom " + sectionName, "");
            }

            @Override
            public void onAdFailedToLoad(String error) {
                GAHandler.getInstance(getContext()).SendAdCallFailEvent(getContext(), " TaboolaBottom", " TaboolaBottom " + sectionName, "");
                GTMHandler.pushAdCallFailScreenEvent(NdtvApplication.getAppContext(), " TaboolaBottom", "  TaboolaBottom " + sectionName, "");
            }
        });

        taboolaView.fetchContent();
    }


    /**
     * Registers only taboolaView with the scroll view. A null scrollView leaves nothing
     * registered.
     */
    protected void setScrollListener(final ViewVisibleImpl listener, FocusAwareScrollView scrollView) {
        if (scrollView != null) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(taboolaView);
            scrollView.registerViewSeenCallBack(viewArrayList, new FocusAwareScrollView.OnViewSeenListener() {
                @Override
                public void onViewSeen(View view, int index) {
                    System.out.println("registeringViewSeenCallback() calling");
                    // Notifies the listener only for the widget itself, and only before
                    // isTaboolaAdLoaded turns true, so sightings after the delayed attempt are
                    // ignored.
                    if (view == taboolaView && !isTaboolaAdLoaded)
                        listener.isTaboolaViewVisible();
                }
            });
        }
    }

    /**
     * Reports whether the first child plus vertical padding is taller than the scroll view. A
     * scroll view with no child cannot scroll.
     */
    protected boolean canScroll(FocusAwareScrollView scrollView) {
        System.out.println("canScroll() calling");
        View child = scrollView.getChildAt(0);
        if (child != null) {
            int childHeight = child.getHeight();
            // Example: view height 1000, child 900, padding 50 top and 50 bottom gives 1000 <
            // 1000, which is false. A 901 child gives true.
            return scrollView.getHeight() < childHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
        }
        return false;
    }

    /** The screen's navigation position; screens opened from a section override it. */
    public int getNavigationPosition() {
        return -1;
    }

    /** The screen's section position; screens opened from a section override it. */
    public int getSectionPosition() {
        return -1;
    }

    /**
     * Callback that setScrollListener invokes when the widget comes into view before the ad
     * attempt has run.
     */
    public interface ViewVisibleImpl {
        void isTaboolaViewVisible();
    }
}
