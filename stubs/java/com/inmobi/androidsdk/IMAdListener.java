// Stand-in for the InMobi Android SDK 3.x interface com.inmobi.androidsdk.IMAdListener (not served).
package com.inmobi.androidsdk;

public interface IMAdListener {
    void onShowAdScreen(IMAdView adView);

    void onDismissAdScreen(IMAdView adView);

    void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode);

    void onAdRequestCompleted(IMAdView adView);
}
