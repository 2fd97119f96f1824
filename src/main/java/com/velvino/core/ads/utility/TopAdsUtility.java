/*
 * Requests one 320x50 top banner at a time, guarded by the static volatile flag
 * isBannerAdsLoading. The flag is set right after loadAd and cleared by each of the five ad
 * callbacks. A call made while the flag is set is dropped, with no view created and no callback.
 * On load, the impression is recorded and the view goes to the listener, unless the context is a
 * HomeActivity locked to landscape; then the listener gets loadBannerAdFailed instead. When a
 * content URL is given, the request carries it.
 */
package com.velvino.core.ads.utility;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;

public class TopAdsUtility {
    private static final String TAG = "TopAdsUtility";
    /**
     * Raw, untyped list that the static block seeds with the single entry "Top Stories".
     */
    public static ArrayList mSelectedSections = new ArrayList();
    /**
     * Volatile, so a value written on the ad callback thread is seen by the next caller of
     * loadIMBannerAd.
     */
    public static volatile boolean isBannerAdsLoading = false;

    static {
        mSelectedSections.add("Top Stories");
    }

    public static void loadIMBannerAd(String siteId, String contentUrl,
                                      final AdListener newListener,
                                      final Context newContext) {
        LogUtils.LOGD(TAG, "Banner Top ad contentUrl:" + contentUrl);
        LogUtils.LOGD(TAG, "Banner Top ad siteId:" + siteId);
        LogUtils.LOGD(TAG, "Banner Top ad isBannerAdsLoading:" + isBannerAdsLoading);
        // While a load is in flight, the call returns without touching the listener.
        if (!isBannerAdsLoading) {
            // TextUtils.isEmpty covers both null and "". Either case, or a null context, returns
            // silently and leaves the flag unchanged.
            if (newContext == null || TextUtils.isEmpty(siteId)) {
                return;
            }
            final PublisherAdView mAdView = new PublisherAdView(newContext);
            if (null != mAdView) {
                mAdView.setAdUnitId(siteId);
                AdSize customAdSize = new AdSize(320, 50);
                mAdView.setAdSizes(customAdSize);
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        isBannerAdsLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        isBannerAdsLoading = false;
                        // getErrorReason both notifies the listener of the failure and returns the
                        // text that is logged.
                        LogUtils.LOGD(TAG, "-----  ads failed" + getErrorReason(errorCode));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        isBannerAdsLoading = false;
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        isBannerAdsLoading = false;
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        // The flag is cleared before the listener runs, so the listener may start
                        // another load from inside its callback.
                        isBannerAdsLoading = false;
                        super.onAdLoaded();
                        mAdView.recordManualImpression();

                        if ((null != newListener)) {
                            // A landscape HomeActivity is told the load failed even though the ad
                            // loaded and its impression was already recorded.
                            if (newContext instanceof HomeActivity &&
                                    ((HomeActivity) newContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                newListener.loadBannerAdFailed();
                            } else {
                                newListener.loadBannerAd(mAdView);
                            }
                        }
                    }

                    private String getErrorReason(int errorCode) {
                        if (null != newListener) {
                            newListener.loadBannerAdFailed();
                        }
                        LogUtils.LOGD(this.getClass().getSimpleName(), "-----  Ad error");
                        String errorReason = "";
                        switch (errorCode) {
                            case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                                errorReason = "Internal error";
                                break;
                            case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                                errorReason = "Invalid request";
                                break;
                            case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                                errorReason = "Network Error";
                                break;
                            case PublisherAdRequest.ERROR_CODE_NO_FILL:
                                errorReason = "No fill";
                                break;
                            default:
                                errorReason = "Unknown error";
                        }
                        return errorReason;
                    }

                });

                PublisherAdRequest adRequest;
                // A null or empty contentUrl builds the request without a content URL.
                if (TextUtils.isEmpty(contentUrl)) {
                    adRequest = new PublisherAdRequest.Builder()
                            .setManualImpressionsEnabled(true)
                            .build();
                } else {
                    adRequest = new PublisherAdRequest.Builder()
                            .setManualImpressionsEnabled(true)
                            .setContentUrl(contentUrl)
                            .build();
                }

                mAdView.loadAd(adRequest);
                // Set only after loadAd is issued. Later calls are refused until onAdClosed,
                // onAdFailedToLoad, onAdLeftApplication, onAdOpened or onAdLoaded clears it.
                isBannerAdsLoading = true;
            }
        }
    }

    public interface AdListener {
        void loadBannerAd(PublisherAdView pAdView);

        void loadBannerAdFailed();
    }
}
