/*
 * Implements AutoAnalytics by building each event with AnalyticsEventBuilder and passing the name
 * and params straight to the sink. The platform set by setPlatform is volatile, so other threads
 * see the latest value; until then it is projected Android Auto.
 */
package com.ralnodor.ndtvauto.auto.analytics

class BuilderBackedAutoAnalytics(
    private val sink: AutoAnalyticsSink,
) : AutoAnalytics {

    @Volatile
    private var platform: AutoPlatform = AutoPlatform.ANDROID_AUTO_PROJECTED

    /**
     * Uses the argument rather than the stored platform, and leaves the stored one unchanged.
     */
    override fun appOpen(platform: AutoPlatform) {
        val (name, params) = AnalyticsEventBuilder.appOpen(platform)
        sink.log(name, params)
    }

    override fun screenView(screenName: String, type: String?) {
        val (name, params) = AnalyticsEventBuilder.screenView(screenName, type, platform)
        sink.log(name, params)
    }

    override fun search(query: String) {
        val (name, params) = AnalyticsEventBuilder.search(query, platform)
        sink.log(name, params)
    }

    override fun playback(event: PlaybackAnalyticsEvent) {
        val (name, params) = AnalyticsEventBuilder.playback(event, platform)
        sink.log(name, params)
    }

    override fun setPlatform(platform: AutoPlatform) {
        this.platform = platform
    }
}
