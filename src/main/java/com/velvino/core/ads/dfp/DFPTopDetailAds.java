/*
 * Loads the top-of-article banner in one of two ways. The first is PubMatic OpenWrap with a Google
 * Ad Manager event handler. The second is an AdManagerAdView placed in a FrameLayout.
 * initTopDetailPOBAds sets the app store URL on OpenWrap's application info and hands off to
 * loadTopDetailPOBAds, which returns early on an empty ID, trims both IDs and starts the load.
 * Both listeners receive the root layout. loadTopDetilDfpAds builds a targeted request and
 * replaces the layout's children with the new ad view.
 */
package com.velvino.core.ads.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.AdLogger;
import unnamed.PobConfigListener;
import unnamed.TopDetailDfpAdListener;
import unnamed.TopDetailPobListener;

public class DFPTopDetailAds {
    public static void initTopDetailPOBAds(final Context context, final POBBannerView bannerView, final int resID, int position, final String outerAdId, final String innerAdid,
                                           int screenHeight, View rootLayout) {
        // Unlike the mid-detail init, this method does no empty-ID check. The loader makes that
        // check after the application info is set.
        POBApplicationInfo appInfo = new POBApplicationInfo();
        try {
            appInfo.setStoreURL(new URL(context.getString(R.string.app_store_url)));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        OpenWrapSDK.setApplicationInfo(appInfo);

        loadTopDetailPOBAds(context, bannerView, resID, position, outerAdId, innerAdid, screenHeight, rootLayout);

    }

    public static void loadTopDetailPOBAds(final Context context, final POBBannerView bannerView, final int resID, int position, final String outerAdId,
                                           final String innerAdid, int screenHeight, final View rootLayout) {
        String GAID = PreferencesManager.getInstance(context).getGAID();
        AdLogger.logConcat("POB_TOP AD_IDS: ", outerAdId, " , ", innerAdid, "DFP_Top_Ads");
        // A null or empty ID stops before any SDK setup. The GAID read and the log line above
        // still run.
        if (TextUtils.isEmpty(outerAdId) || TextUtils.isEmpty(innerAdid)) {
            return;
        }
        String outerAdIdTrimmed = outerAdId.trim();
        String innerAdIdTrimmed = innerAdid.trim();
        // Inline adaptive size with width 300 and maximum height 250. It is offered as a third
        // allowed size alongside the two fixed sizes that the mid-detail handler uses.
        AdSize inlineAdaptiveBannerAdSize = AdSize.getInlineAdaptiveBannerAdSize(300, 250);
        DFPBannerEventHandler eventHandler = new DFPBannerEventHandler(context, outerAdIdTrimmed, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, inlineAdaptiveBannerAdSize);
        eventHandler.setConfigListener(new PobConfigListener(context, 2, GAID));
        bannerView.init("PUBMATIC_PUBLISHER_ID", 4919, innerAdIdTrimmed, eventHandler);
        // The listener receives the trimmed IDs and the root layout, in outer-then-inner order.
        bannerView.setListener(new TopDetailPobListener(rootLayout, bannerView, outerAdIdTrimmed, innerAdIdTrimmed));

        //pause AutoRefresh.
        bannerView.pauseAutoRefresh();
        // Sets OpenWrap's log level for the whole SDK, not just this banner.
        OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Error);

        // The request starts only after init, the listener and the auto-refresh pause are set.
        bannerView.loadAd();

    }

    public static void loadTopDetilDfpAds(final Context context, final FrameLayout layout, final int resID, final int position, final String contentUrl, int screenHeight, final View rootLayout) {
        LogUtils.LOGD("DFP_Top_Ads", "DFP Top Detail  contentUrl:" + contentUrl);
        AdManagerAdView publisherAdView = new AdManagerAdView(context);
        publisherAdView.setAdSizes(new AdSize(300, 250));
        publisherAdView.setAdUnitId(contentUrl);
        // The listener receives both the root layout and the container the ad view goes into.
        publisherAdView.setAdListener(new TopDetailDfpAdListener(rootLayout, layout));

        final AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (PreferencesManager.getInstance(context).getIsPPIDEnabled()) {
            builder.setPublisherProvidedId(PreferencesManager.getInstance(context).getUniquePPID());
        }
        builder.addCustomTargeting("SDK", ApplicationUtils.getAppVersionName());
        // Device ID configuration happens here, after the builder is created. No MobileAds
        // initialize or mute call is made, unlike the mid-detail loader.
        AdUtils.configureDeviceIdForAds();
        String GAID = PreferencesManager.getInstance(context).getGAID();
        // A null or empty GAID is sent as an empty string, and site_url is sent empty.
        builder.addCustomTargeting("device_id", TextUtils.isEmpty(GAID) ? "" : GAID)
                .addCustomTargeting("site_url", "");
        if (!TextUtils.isEmpty(contentUrl)) {
            builder.setContentUrl(contentUrl);
        }
        final AdManagerAdRequest adRequest = builder.build();
        publisherAdView.loadAd(adRequest);
        // Clearing the container first means each call leaves exactly one ad view in it, even when
        // called again for the same layout.
        layout.removeAllViews();
        layout.addView(publisherAdView);
    }
}
