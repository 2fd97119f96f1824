/*
 * Loads or destroys an ad, exposing its listener, current banner and a received flag.
 */
package com.velvino.core.ads.dfp.adloader

import com.pubmatic.sdk.openwrap.banner.POBBannerView

interface AdLoaderEvent {
    fun loadAd()
    fun destroy()
    var listener: AdLoaderListener?
    var banner: POBBannerView?
    var isAdReceived: Boolean
}
