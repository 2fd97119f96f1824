// Stand-in for the Google Mobile Ads SDK's AdListener (play-services-ads), not served on Maven Central.
// A failed load reaches both the current callback and the older integer one, which it calls by default;
// the older callbacks stay for the older classes that override them.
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

    /** The older callback for a click that leaves the app; no ad is shown here, so it is never called. */
    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
