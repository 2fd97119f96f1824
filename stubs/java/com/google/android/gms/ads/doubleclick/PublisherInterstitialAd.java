// Stand-in for the Google Mobile Ads SDK's older DoubleClick interstitial (play-services-ads), not served
// on Maven Central. The video feed library only passes this type along; none is ever loaded here.
package com.google.android.gms.ads.doubleclick;

public final class PublisherInterstitialAd {
    private PublisherInterstitialAd() {
    }
}
