/*
 * Immutable holder pairing an optional interstitial ad, native ad and video with a display flag;
 * any of the three may be null.
 */
package com.velsalin.fireworklibrary.models

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.velsalin.fireworklibrary.Video

data class InterstitialAdModel(val ad:PublisherInterstitialAd?,
                               val nativeAd:UnifiedNativeAd?,
                               val adVideo:Video?,
                               val display:Boolean)
