/*
 * Wraps an IMA ads loader for one DaiVideoPlayer. requestAndPlayAds builds a new loader for each
 * stream request and shows progress. Any ad error then makes the player load and play the URL
 * given to setVideoUrl, with the preroll tag as its options. release turns that fallback off,
 * drops the loader and callbacks and empties the ad container, and the next requestAndPlayAds
 * turns it back on. The companion accessors give outside code the callback list, player and state.
 */
package com.velvino.core.video.videoplayerutil

import android.content.Context
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

/**
 * Asks IMA for a dynamic-ad-insertion stream for a live channel and plays it on the given
 * DaiVideoPlayer. When no stream comes back, the channel's own URL plays with the preroll tag.
 */
class DaiAdsWrapper(
    private val context: Context,
    private val videoPlayer: DaiVideoPlayer,
    private val adUiContainer: ViewGroup,
    private val prerollAdTag: String?
) {
    /**
     * Filled from outside through getCallbacks; cleared only by release.
     */
    private val callbacks: MutableList<VideoStreamPlayer.VideoStreamPlayerCallback> = ArrayList()
    private var fallbackUrl: String? = null
    private var adsLoader: AdsLoader? = null
    /**
     * A single instance, so the same listener can be taken off an old loader.
     */
    private val adErrorListener = AdErrorEvent.AdErrorListener { playFallbackUrl() }

    /** Set by release, so a stream answering after the player has gone is not loaded. */
    private var loadSuppressed = false

    fun setVideoUrl(videoUrl: String?) {
        fallbackUrl = videoUrl
    }

    fun requestAndPlayAds(streamRequest: StreamRequest) {
        // A new request after release may play again.
        loadSuppressed = false
        // Detaching from the previous loader stops its late errors from starting a fallback during
        // the new request.
        adsLoader?.removeAdErrorListener(adErrorListener)
        val sdkFactory = ImaSdkFactory.getInstance()
        val loader = sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings())
        loader.addAdErrorListener(adErrorListener)
        adsLoader = loader
        videoPlayer.showProgress()
        loader.requestStream(streamRequest)
    }

    private fun playFallbackUrl() {
        // After release, a late error loads nothing.
        if (loadSuppressed) return
        onStreamLoading(this)
        // Plays the fallback URL, which may still be null if setVideoUrl was never called, with
        // the preroll tag passed as the stream options.
        videoPlayer.setStreamUrl(fallbackUrl, getStreamOptions(this))
        videoPlayer.play()
    }

    fun release() {
        loadSuppressed = true
        adsLoader?.removeAdErrorListener(adErrorListener)
        adsLoader = null
        callbacks.clear()
        // Also removes any ad UI the loader had added to the container.
        adUiContainer.removeAllViews()
    }

    companion object {
        @JvmStatic
        fun getCallbacks(wrapper: DaiAdsWrapper): MutableList<VideoStreamPlayer.VideoStreamPlayerCallback> = wrapper.callbacks

        @JvmStatic
        fun getVideoPlayer(wrapper: DaiAdsWrapper): DaiVideoPlayer = wrapper.videoPlayer

        @JvmStatic
        fun isLoadSuppressed(wrapper: DaiAdsWrapper): Boolean = wrapper.loadSuppressed

        @JvmStatic
        fun onStreamLoading(wrapper: DaiAdsWrapper) {
            wrapper.videoPlayer.showProgress()
        }

        @JvmStatic
        fun getStreamOptions(wrapper: DaiAdsWrapper): String? = wrapper.prerollAdTag
    }
}
