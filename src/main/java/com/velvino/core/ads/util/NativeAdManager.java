/*
 * Each call builds a new Google Mobile Ads AdLoader for the given unit and sends a plain Ad
 * Manager request. Success and failure both end in the listener's onAdLoadSuccess, either with the
 * ad or with null.
 */
package com.velvino.core.ads.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

/**
 * Loads one native ad of an ad unit for a swipe page. The listener gets the ad, or null when none
 * loads (it then shows the fallback).
 */
public class NativeAdManager {

    private static final String TAG = "NativeAdManager";

    public static NativeAdManager getNewInstance() {
        return new NativeAdManager();
    }

    public void downloadNativeAd(Context context, final BaseFragment.NativeAdListener listener, String adUnitId) {
        // With a null context or listener the call does nothing, and no callback ever comes.
        if (context == null || listener == null) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            // An empty unit id is reported at once as no ad, so the caller falls back without any
            // request.
            listener.onAdLoadSuccess(null);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(listener::onAdLoadSuccess)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        LogUtils.LOGD(TAG, "native ad failed: " + error);
                        // Failure is reported as a null ad, not through a separate error callback.
                        listener.onAdLoadSuccess(null);
                    }
                })
                .build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }
}
