/*
 * Loads and shows a Google Ad Manager interstitial through one lazily created shared instance.
 * initInterstitial stores the ad unit and listener and initializes MobileAds muted;
 * loadInterstitialAd builds a request and passes this helper to LaunchAdLoadCallback;
 * showInterstitialAd shows mInterstitialAd when it is set. This code only reads, shows and clears
 * mInterstitialAd.
 */
package com.velvino.core.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import unnamed.AdInitListener;

public class LaunchInterstitialAdHelper {


    private static final String TAG = "INTERSTITIAL_HELPER";
    private static LaunchInterstitialAdHelper mInterstitialHelper;
    private String adUnitId;
    /**
     * Public so code outside this class can set it; showInterstitialAd shows it only when it is
     * not null.
     */
    public InterstitialAd mInterstitialAd;
    private InterstitialAdListener listener;


    public static InterstitialAdListener getListener(LaunchInterstitialAdHelper interstitialAdHelper) {
        return interstitialAdHelper.listener;
    }

    public static LaunchInterstitialAdHelper getInstance() {
        if (mInterstitialHelper == null) {
            mInterstitialHelper = new LaunchInterstitialAdHelper();
        }
        return mInterstitialHelper;
    }


    /**
     * Must run before loadInterstitialAd, since the request uses the adUnitId stored here.
     */
    public void initInterstitial(Activity activity,String adUnitId, InterstitialAdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        AppUtilsKt.handleWebViewDataDirectoryCrash(activity);
        MobileAds.initialize(activity, new AdInitListener(2));
        MobileAds.setAppMuted(true);
        AdUtils.configureDeviceIdForAds();
    }

    public void loadInterstitialAd(Activity activity) {

        // Any exception while building or starting the request is only logged; the listener is not
        // told.
        try {
            AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
            if (PreferencesManager.getInstance(activity.getApplication()
                            .getApplicationContext())
                    .getIsPPIDEnabled()) {
                adRequestBuilder.setPublisherProvidedId(PreferencesManager.getInstance(activity.getApplication()
                                .getApplicationContext())
                        .getUniquePPID());
            }
            // Tags every request with the app version name, for example SDK=5.2.1.
            adRequestBuilder.addCustomTargeting("SDK", ApplicationUtils.getAppVersionName());

            AdManagerAdRequest adLoaderBuilder = adRequestBuilder.build();

            InterstitialAd.load(activity, adUnitId, adLoaderBuilder, new LaunchAdLoadCallback(this));
        } catch (Exception e) {
            LogUtils.LOGD(TAG, e.getMessage());
        }
    }


    public void showInterstitialAd(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            LogUtils.LOGD(TAG, "The Interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Drops the reference without showing it, so a later showInterstitialAd only logs that no ad
     * is ready.
     */
    public void stopInterstitialAd() {
        mInterstitialAd = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdClosed();

        void onInterstitialAdFailed();
    }
}
