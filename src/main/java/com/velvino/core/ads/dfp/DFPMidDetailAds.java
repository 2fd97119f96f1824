/*
 * Loads the 300x250 mid-article banner in one of two ways. The first is PubMatic OpenWrap driving
 * a Google Ad Manager event handler. The second is a plain AdManagerAdView added to a FrameLayout.
 * initMidDetailPOBAds sets the app store URL on OpenWrap's application info and passes both
 * trimmed IDs to loadMidDetailPOBAds, which wires the event handler, listener and banner before
 * starting the request. loadMidDetailDfpAds builds a targeted Ad Manager request and adds the new
 * view to the layout.
 */
package com.velvino.core.ads.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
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

import unnamed.AdInitListener;
import unnamed.AdLogger;
import unnamed.MidDetailDfpAdListener;
import unnamed.MidDetailPobListener;
import unnamed.PobConfigListener;

public class DFPMidDetailAds {


    public static void initMidDetailPOBAds(final Context context, final POBBannerView bannerView, final int resID, int position, final String outerAdId, final String innerAdid, int screenHeight) {
        // Both IDs must be non-empty. Otherwise nothing is configured or loaded.
        if (!TextUtils.isEmpty(outerAdId) && !TextUtils.isEmpty(innerAdid)) {
            POBApplicationInfo appInfo = new POBApplicationInfo();
            try {
                // A malformed store URL is only printed. The application info is still set, just
                // without the URL.
                appInfo.setStoreURL(new URL(context.getString(R.string.app_store_url)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            OpenWrapSDK.setApplicationInfo(appInfo);

            // innerAdIdTrimmed holds the trimmed outerAdId and goes into the loader's outerAdId
            // parameter, so the two IDs reach the loader in their original order.
            String innerAdIdTrimmed = outerAdId.trim();
            String outerAdIdTrimmed = innerAdid.trim();

            AdLogger.logConcat("POB Mid AD_IDS : ", innerAdIdTrimmed, " ", outerAdIdTrimmed, "DFP_Mid_Ads");

            loadMidDetailPOBAds(context, bannerView, resID, position, innerAdIdTrimmed, outerAdIdTrimmed, screenHeight);
        }
    }

    public static void loadMidDetailDfpAds(final Context context, final FrameLayout layout, final int resID, final int position, final String contentUrl, int screenHeight) {
        // Initializes the Mobile Ads SDK with an AdInitListener and mutes app audio before the
        // view is built.
        MobileAds.initialize(context, new AdInitListener(1));
        MobileAds.setAppMuted(true);
        AdUtils.configureDeviceIdForAds();

        LogUtils.LOGD("DFP_Mid_Ads", "DFP Mid Detail  contentUrl:" + contentUrl);
        AdManagerAdView publisherAdView = new AdManagerAdView(context);
        publisherAdView.setAdSizes(new AdSize(300, 250));
        // contentUrl serves as the ad unit ID here and, when it is non-empty, also as the
        // request's content URL.
        publisherAdView.setAdUnitId(contentUrl);
        publisherAdView.setAdListener(new MidDetailDfpAdListener(layout));
        final AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The publisher-provided ID is attached only when the preference enables it.
        if (PreferencesManager.getInstance(context).getIsPPIDEnabled()) {
            builder.setPublisherProvidedId(PreferencesManager.getInstance(context).getUniquePPID());
        }

        builder.addCustomTargeting("SDK", ApplicationUtils.getAppVersionName());
        String GAID = PreferencesManager.getInstance(context).getGAID();
        // A null or empty GAID is sent as an empty string. site_url is sent empty on every
        // request.
        builder.addCustomTargeting("device_id", TextUtils.isEmpty(GAID) ? "" : GAID)
                .addCustomTargeting("site_url", "");
        if (!TextUtils.isEmpty(contentUrl)) {
            builder.setContentUrl(contentUrl);
        }

        final AdManagerAdRequest adRequest = builder.build();
        publisherAdView.loadAd(adRequest);
        // The view is added right away, before the load finishes. Unlike the top-detail loader,
        // the layout's existing children are not removed first.
        layout.addView(publisherAdView);
    }

    public static void loadMidDetailPOBAds(final Context context, final POBBannerView banner, final int resID, int position, final String outerAdId, final String innerAdid, int screenHeight) {

        String GAID = PreferencesManager.getInstance(context).getGAID();
        AdLogger.logConcat("POB_Mid AD_IDS : ", outerAdId, " , ", innerAdid, "DFP_Mid_Ads");

        // Repeats the empty check because this public method can be called directly. The IDs are
        // used as given, without trimming.
        if (!TextUtils.isEmpty(outerAdId) && !TextUtils.isEmpty(innerAdid)) {
            // outerAdId becomes the Ad Manager unit for the event handler, which allows
            // LARGE_BANNER or MEDIUM_RECTANGLE. innerAdid is the OpenWrap ad unit passed to init
            // below.
            DFPBannerEventHandler eventHandler = new DFPBannerEventHandler(context, outerAdId, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE);

            eventHandler.setConfigListener(new PobConfigListener(context, 1, GAID));
            banner.init("PUBMATIC_PUBLISHER_ID", 4919, innerAdid, eventHandler);
            banner.setListener(new MidDetailPobListener(banner, outerAdId, innerAdid));

            //pause AutoRefresh.
            banner.pauseAutoRefresh();
            // Sets OpenWrap's log level for the whole SDK, not just this banner.
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Error);

            // Loading starts only after init, the listener and the auto-refresh pause are in
            // place. Results are handled by MidDetailPobListener.
            banner.loadAd();

        }
    }
}
