// Stand-in for the Google Mobile Ads SDK's NativeCustomFormatAd (play-services-ads), not served on Maven Central.
// No custom-format ad is ever loaded here; the type carries the app's click callbacks.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void performClick(String assetName);
}
