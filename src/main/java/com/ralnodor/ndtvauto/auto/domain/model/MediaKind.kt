package com.ralnodor.ndtvauto.auto.domain.model

/**
 * The kind of media being played.
 */
enum class MediaKind {
    /** Live audio streams. */
    LIVE_AUDIO,

    /** On-demand audio-only items. */
    ON_DEMAND_AUDIO,

    /** On-demand video items played as audio. */
    ON_DEMAND_VIDEO_AS_AUDIO,

    /** Podcast episodes. */
    PODCAST
}
