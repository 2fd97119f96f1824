/*
 * Implements AutoAnalytics with every call, setPlatform included, doing nothing, so all events are
 * discarded.
 */
package com.ralnodor.ndtvauto.auto.analytics

object NoOpAutoAnalytics : AutoAnalytics {
    override fun appOpen(platform: AutoPlatform) = Unit
    override fun screenView(screenName: String, type: String?) = Unit
    override fun search(query: String) = Unit
    override fun playback(event: PlaybackAnalyticsEvent) = Unit
    override fun setPlatform(platform: AutoPlatform) = Unit
}
