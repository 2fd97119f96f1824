/*
 * Shares static state between calls: the section titles that get the top banner, seeded with "Top
 * Stories", and the isBannerAdsLoading flag that gates loadIMBannerAd. A load sets the flag just
 * before its request, and every listener callback clears it again. Until then, a second call
 * returns without loading. A loaded view goes to the caller's listener, unless the host is a
 * landscape HomeActivity, where it is reported as a failure instead.
 */
package com.velvino.core.ads.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;

/**
 * Loads the 320x50 top (strip) banner and hands it to the listener once loaded. One load runs at a
 * time.
 */
public class TopAdsUtility {
    private static final String TAG = "TopAdsUtility";
    /**
     * The list is public and mutable, and getSelectedSection returns this same list rather than a
     * copy, so changes made anywhere are seen everywhere.
     */
    public static ArrayList<String> mSelectedSections = new ArrayList<>();
    public static volatile boolean isBannerAdsLoading = false;

    static {
        mSelectedSections.add("Top Stories");
    }

    /**
     * The section titles that show the top banner.
     */
    public static ArrayList<String> getSelectedSection(Context context) {
        return mSelectedSections;
    }

    /**
     * @param siteId     the ad unit id
     * @param contentUrl the page the ad shows beside
     * @param adPath     where the ad shows (navigation/section), logged with the load
     */
    public static void loadIMBannerAd(String siteId, String contentUrl, String adPath,
                                      final AdListener newListener,
                                      final Context newContext) {
        LogUtils.LOGD(TAG, "Banner Top ad contentUrl:" + contentUrl + " path:" + adPath);
        LogUtils.LOGD(TAG, "Banner Top ad siteId:" + siteId);
        LogUtils.LOGD(TAG, "Banner Top ad isBannerAdsLoading:" + isBannerAdsLoading);
        // When this guard returns, the listener gets neither loadBannerAd nor loadBannerAdFailed.
        if (isBannerAdsLoading || newContext == null || TextUtils.isEmpty(siteId)) {
            return;
        }
        final AdManagerAdView mAdView = new AdManagerAdView(newContext);
        mAdView.setAdUnitId(siteId);
        // Only the one size is set, so the request asks for a 320x50 creative and nothing else.
        mAdView.setAdSizes(new AdSize(320, 50));
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                isBannerAdsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isBannerAdsLoading = false;
                LogUtils.LOGD(TAG, "-----  ads failed " + error.getMessage());
                if (newListener != null) {
                    newListener.loadBannerAdFailed();
                }
            }

            @Override
            public void onAdOpened() {
                isBannerAdsLoading = false;
            }

            @Override
            public void onAdLoaded() {
                isBannerAdsLoading = false;
                if (newListener != null) {
                    // Orientation is checked when the ad arrives, not when it is requested. A
                    // device that turned to landscape during the load gets loadBannerAdFailed, and
                    // the loaded view is not handed over.
                    if (newContext instanceof HomeActivity &&
                            ((HomeActivity) newContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        newListener.loadBannerAdFailed();
                    } else {
                        newListener.loadBannerAd(mAdView);
                    }
                }
            }
        });

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (!TextUtils.isEmpty(contentUrl)) {
            builder.setContentUrl(contentUrl);
        }
        // The flag is set after the listener is attached, so whichever callback ends this load
        // clears it.
        isBannerAdsLoading = true;
        mAdView.loadAd(builder.build());
    }

    public interface AdListener {
        void loadBannerAd(AdManagerAdView pAdView);

        void loadBannerAdFailed();
    }
}
