package com.ralnodor.ndtvauto.auto.analytics

/**
 * Device target for a [PlaybackAnalyticsEvent] (AAOS vs projected Android Auto).
 */
enum class AutoPlatform {
    /** Android Automotive OS. */
    AAOS,

    /** Android Auto projected from a phone. */
    ANDROID_AUTO_PROJECTED
}
