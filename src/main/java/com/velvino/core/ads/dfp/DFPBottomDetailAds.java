/*
 * Builds a fixed 300x250 ad view for the bottom of a detail screen, attaches it to the given
 * FrameLayout and starts loading it. Targeting comes from the GAID that GTMHandler saved in
 * preferences and from the navigation and section titles. The listener reports results through
 * GAHandler and shows or hides the container. The second method is a shorter entry point that
 * forwards without a navigation or section.
 */
package com.velvino.core.ads.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

public class DFPBottomDetailAds {

    /**
     * The view is added to frameLayout at once, before any result, so the container keeps its
     * current visibility until onAdLoaded or onAdFailedToLoad sets it.
     */
    public static void loadBottomDetailAd(final Context context, final FrameLayout frameLayout, final String adUnitId, Navigation selectedNavigation, Section selectedSection, int order, int index) {
        LogUtils.LOGD(GsonObjectRequest.LOG_TAG, "DFP Bottom Detail  contentUrl:" + adUnitId);
        PublisherAdView mAdView = new PublisherAdView(context);
        AdSize adSize = new AdSize(300, 250);
        mAdView.setAdSizes(adSize);
        mAdView.setAdUnitId(adUnitId);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.i("DFP Bottom Ads", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("DFP Bottom Ads", "onAdFailedToLoad errorCode:" + errorCode);
                GAHandler.getInstance(context).SendAdCallFailEvent(context, "DfpBottom", "DfpBottom", "");
                // GONE takes the container out of layout, so a failed load leaves no empty 300x250
                // space behind.
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("DFP Bottom Ads", "onAdLeftApplication");
            }


            @Override
            public void onAdLoaded() {
                Log.i("DFP Bottom Ads", "onAdLoaded");
                GAHandler.getInstance(context).SendAdCallSuccessedEvent(context, "DfpBottom", "DfpBottom", "");
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.i("DFP Bottom Ads", "onAdOpened");
                GAHandler.getInstance(context).SendClickEvent("DfpBottom", "click");
            }
        });

        // Custom targeting uses the GAID stored in the preferences and the navigation/section titles.
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        // A missing or empty GAID is sent as an empty value rather than skipped, so the device_id
        // key is always added to the request.
        String gaid = PreferencesManager.getInstance(context).getGAID();
        if (TextUtils.isEmpty(gaid)) {
            gaid = "";
        }

        String site_url = "";
        if(selectedNavigation != null){
            site_url = selectedNavigation.getTitle();
        }

        // Builds site_url as navigation/section: titles News and India give "News/India". With no
        // navigation but a section, it is "/India". An empty section title leaves just "News".
        if(selectedSection != null && !TextUtils.isEmpty(selectedSection.getTitle())){
            site_url =  site_url + "/" + selectedSection.getTitle();
        }

        adRequestBuilder.addCustomTargeting("device_id", gaid)
                .addCustomTargeting("site_url", site_url);

        if (!TextUtils.isEmpty(adUnitId)) {
            adRequestBuilder.setContentUrl(adUnitId);
        }
        PublisherAdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);
        frameLayout.addView(mAdView);
    }

    public static void loadBottomDetilDfpAds(Context context, FrameLayout frameLayout, int order, int index, final String adUnitId, int pageno) {
        // Forwards with null navigation and section, passing pageno in the order position and
        // order in the index position; index itself is not passed on.
        loadBottomDetailAd(context, frameLayout, adUnitId, null, null, pageno, order);

    }
}
