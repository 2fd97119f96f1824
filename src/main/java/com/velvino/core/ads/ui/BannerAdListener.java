/*
 * Google Mobile Ads banner listener bound to one BannerAdFragment and ad unit id. Clicks, closes,
 * opens and load failures clear the shared AdUtils.isBannerAdsLoading flag and mark the fragment
 * not loaded through its static setter. A successful load clears the flag and marks the fragment
 * loaded. It then hides the banner in photo full-screen mode, or shows it when the fragment's
 * photo index allows. A failed load logs a readable reason with the ad unit id and asks the
 * fragment's ad listener to hide the banner. Impressions are only logged.
 */
package com.velvino.core.ads.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import unnamed.GeneralUtils;

public final class BannerAdListener extends AdListener {
    public final BannerAdFragment fragment;
    public final String adUnitId;

    public BannerAdListener(BannerAdFragment fragment, String adUnitId) {
        this.fragment = fragment;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        LogUtils.LOGI(BannerAdFragment.getLogTag(), "onAdClicked");
        AdUtils.isBannerAdsLoading = false;
        BannerAdFragment.setAdLoaded(fragment,false);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        LogUtils.LOGI(BannerAdFragment.getLogTag(), "onAdClosed");
        BannerAdFragment.setAdLoaded(fragment, false);

        AdUtils.isBannerAdsLoading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AdUtils.isBannerAdsLoading = false;
        BannerAdFragment.setAdLoaded(fragment,false);
        // Maps the SDK error code to text. For example, ERROR_CODE_NO_FILL gives "No fill", and
        // any code other than the four listed gives "Unknown error".
        String errorReason = "";
        switch (adError.getCode()) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
            default:
                errorReason = "Unknown error";
        }
        // The reason goes into the builder, and the ad unit id is passed to the logger separately.
        GeneralUtils.logDebugWithBuilder(new StringBuilder("onAdFailedToLoad errorCode:").append(errorReason).append(" : "), adUnitId, BannerAdFragment.getLogTag());
        // The fragment's ad listener may be unset, so hiding is skipped when it is null.
        if(BannerAdFragment.getAdListener(fragment) != null){
            BannerAdFragment.getAdListener(fragment).hideIMBannerAd();
        }
    }

    @Override
    public final void onAdImpression() {
        LogUtils.LOGI(BannerAdFragment.getLogTag(), "onAdImpression");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdUtils.isBannerAdsLoading = false;
        BannerAdFragment.setAdLoaded(fragment,true);
        LogUtils.LOGD(BannerAdFragment.getLogTag(), "Ad loaded");
        // Full-screen state is read from preferences through the fragment's activity at the moment
        // the load finishes.
        boolean isPhotoFS = PreferencesManager.getInstance(fragment.getActivity())
                .getIsPhotoFullScreen();
        if (isPhotoFS) {
            if(BannerAdFragment.getAdListener(fragment) != null){
                BannerAdFragment.getAdListener(fragment).hideIMBannerAd();
            }
        } else {
            // Show the banner only when no photo index is set or it matches the current photo
            if(BannerAdFragment.getPhotoIndex(fragment) == -1 ||
                    (BannerAdFragment.getPhotoIndex(fragment) > -1 && PreferencesManager.getInstance(fragment.getActivity())
                            .getCurrentPhotoIndex("image_index") == BannerAdFragment.getPhotoIndex(fragment))){
                // Index -1 always shows the banner. Index 2 shows it only when the stored
                // "image_index" is 2, and an index below -1 never shows it.
                BannerAdFragment.showBannerAd(fragment);
            }

        }
    }

    @Override
    public final void onAdOpened() {
        // Treated like a click: the loading flag is cleared and the fragment is marked not loaded.
        super.onAdOpened();
        LogUtils.LOGI(BannerAdFragment.getLogTag(), "onAdOpened");
        AdUtils.isBannerAdsLoading = false;
        BannerAdFragment.setAdLoaded(fragment,false);
    }
}
