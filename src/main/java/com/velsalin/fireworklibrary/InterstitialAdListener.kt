/*
 * Turns Google Mobile Ads interstitial callbacks into InterstitialAdModel events on the SDK's
 * displayAdEmitter. A load emits the ad with a true flag, a close emits an empty model with false,
 * and a failed load or an open only logs.
 */
package com.velsalin.fireworklibrary

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.velsalin.fireworklibrary.models.InterstitialAdModel

internal class InterstitialAdListener(
    private val publisherInterstitialAd: PublisherInterstitialAd,
    private val sdk: FireworkSDK
) : AdListener() {
    override fun onAdClosed() {
        // If no subscriber has set displayAdEmitter yet, the safe call skips the emit and the
        // close event is lost.
        sdk.displayAdEmitter?.onNext(InterstitialAdModel(null, null, null, false))
    }

    override fun onAdFailedToLoad(errorCode: LoadAdError) {
        // Logs the failure's responseInfo at verbose level under the AdLog tag.
        Log.v("AdLog", " " + errorCode.responseInfo);
    }

    override fun onAdLeftApplication() {

    }

    override fun onAdLoaded() {
        sdk.displayAdEmitter?.onNext(
            InterstitialAdModel(
                publisherInterstitialAd,
                null,
                null,
                true
            )
        )
    }

    override fun onAdOpened() {
        Log.v("AdLog", " onAdOpened")
    }

    override fun onAdClicked() {

    }
}
