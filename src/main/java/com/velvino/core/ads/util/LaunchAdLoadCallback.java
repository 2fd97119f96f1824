/*
 * Receives the outcome of the interstitial load for LaunchInterstitialAdHelper. On success it
 * stores the ad in the helper's mInterstitialAd and then notifies the helper's listener. On
 * failure it logs the error and clears that field, so a failed load never leaves an earlier ad
 * behind.
 */
package com.velvino.core.ads.util;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velvino.core.utils.LogUtils;

/**
 * The outcome of the launch interstitial's load: the helper keeps the ad, and its listener hears
 * whether one came.
 */
public final class LaunchAdLoadCallback extends InterstitialAdLoadCallback {
    private static final String TAG = "INTERSTITIAL_HELPER";
    private final LaunchInterstitialAdHelper helper;

    public LaunchAdLoadCallback(LaunchInterstitialAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored before the listener is told, so onInterstitialAdLoaded can show it at
        // once.
        helper.mInterstitialAd = interstitialAd;
        LaunchInterstitialAdHelper.getListener(helper).onInterstitialAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        LogUtils.LOGD(TAG, loadAdError.getMessage());
        helper.mInterstitialAd = null;
        LaunchInterstitialAdHelper.getListener(helper).onInterstitialAdFailed();
    }
}
