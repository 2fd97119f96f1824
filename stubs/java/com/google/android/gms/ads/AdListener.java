// Stand-in for the Google Mobile Ads SDK's AdListener (play-services-ads), not served on Maven Central.
// A failed load reaches both the current callback and the older integer one, which it calls by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /** The older form of the failure callback, still overridden by older classes. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
