// Stand-in for the InMobi Android SDK 3.x interface com.inmobi.androidsdk.IMAdInterstitialListener
// (not served).
package com.inmobi.androidsdk;

public interface IMAdInterstitialListener {
    void onShowAdScreen(IMAdInterstitial adInterstitial);

    void onDismissAdScreen(IMAdInterstitial adInterstitial);

    void onAdRequestFailed(IMAdInterstitial adInterstitial, IMAdRequest.ErrorCode errorCode);

    void onAdRequestLoaded(IMAdInterstitial adInterstitial);
}
