package com.velvino.core.ui

import android.content.Context
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamRequest

/**
 * Asks IMA for the TV channel's ad-inserted live stream. When no stream comes back, the channel's
 * own URL plays on the DaiVideoPlayer with the preroll tag.
 */
class DaiAdsWrapper(
    private val context: Context,
    private val videoPlayer: DaiVideoPlayer?,
    private val adUiContainer: ViewGroup,
    private val prerollAdTag: String?
) {
    private var fallbackUrl: String? = null

    fun setFallbackUrl(url: String?) {
        fallbackUrl = url
    }

    fun requestAndPlayAds(streamRequest: StreamRequest) {
        val sdkFactory = ImaSdkFactory.getInstance()
        val loader = sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings())
        loader.addAdErrorListener { playFallbackUrl() }
        loader.requestStream(streamRequest)
    }

    private fun playFallbackUrl() {
        adUiContainer.removeAllViews()
        fallbackUrl?.let { videoPlayer?.play(it, prerollAdTag) }
    }
}
