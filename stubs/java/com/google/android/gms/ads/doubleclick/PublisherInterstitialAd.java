// Stand-in for the Google Mobile Ads SDK's older PublisherInterstitialAd (play-services-ads), not served on Maven Central.
// Nothing is ever loaded, so it is never ready to show.
package com.google.android.gms.ads.doubleclick;

public final class PublisherInterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
