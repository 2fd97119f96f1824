/*
 * Loads a 320x480 Ad Manager banner for one ad unit id, with manual impressions on, and reports
 * the result through the nested AdListener. When the ad loads, the view records its impression and
 * is then handed to the listener. On failure the listener gets loadBannerAdFailed and a reason is
 * logged. destroyAdsVeiw destroys every view held in the static publisherAdViews list and empties
 * it. loadIMBannerAd never adds to that list, so callers must add any view they want released
 * there.
 */
package com.velvino.core.ads.utility;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;

public class SwipeStoryAdsUtility {
    private static final String TAG = "SwipeStoryAdsUtility";
    /**
     * Static, so views held here outlive any one screen until destroyAdsVeiw is called.
     */
    public static ArrayList<PublisherAdView> publisherAdViews = new ArrayList<PublisherAdView>();
    public static boolean isSwipesAdsItem = false;

    /**
     * Each view is destroyed first and the list is cleared after the loop. Removing entries inside
     * the for-each would throw ConcurrentModificationException.
     */
    public static void destroyAdsVeiw() {
        for (PublisherAdView publisherAdView : publisherAdViews) {
            publisherAdView.destroy();
        }
        publisherAdViews.clear();
    }

    public static void loadIMBannerAd(String siteId,
                                      final AdListener newListener,
                                      Context newContext) {
        // A null context returns at once, and the listener receives neither callback.
        if (newContext == null) {
            return;
        }
        final PublisherAdView mAdView = new PublisherAdView(newContext);
        if (null != mAdView) {
            mAdView.setAdUnitId(siteId);
            AdSize customAdSize = new AdSize(320, 480);
            mAdView.setAdSizes(customAdSize);
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    LogUtils.LOGD(TAG, "-----  ads failed" + getErrorReason(errorCode));
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The request enables manual impressions, so the impression is counted only
                    // here, after a load, and before the view reaches the listener.
                    mAdView.recordManualImpression();
                    if (null != newListener) {
                        newListener.loadBannerAd(mAdView);
                    }
                }

                // Besides mapping the code to text, this also calls loadBannerAdFailed. The
                // failure callback therefore fires from inside the logging call in
                // onAdFailedToLoad. For example, ERROR_CODE_NO_FILL notifies the listener and
                // returns "No fill".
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
                    // Any code outside the four known constants gives "Unknown error".
                    default:
                        errorReason = "Unknown error";
                    }
                    return errorReason;
                }

            });
        }
        // Manual impressions pair with recordManualImpression in onAdLoaded. Without that call,
        // loaded ads would count no impression.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().setManualImpressionsEnabled(true)
                .build();
        mAdView.loadAd(adRequest);
    }

    public interface AdListener {
        void loadBannerAd(PublisherAdView pAdView);

        void loadBannerAdFailed();
    }
}
