package com.ralnodor.ndtvauto.auto.analytics

/**
 * Analytics surface of the Auto service and its settings screen.
 */
interface AutoAnalytics {
    fun appOpen(platform: AutoPlatform)
    fun screenView(screenName: String, type: String?)
    fun search(query: String)
    fun playback(event: PlaybackAnalyticsEvent)
    fun setPlatform(platform: AutoPlatform)
}
