package com.ralnodor.ndtvauto.auto.analytics

/**
 * A single, immutable playback-analytics event.
 */
sealed interface PlaybackAnalyticsEvent {
    val title: String
    /**
     * Never null, unlike category; two events of the same subtype are equal only when title,
     * mediaId, category and interaction all match.
     */
    val mediaId: String
    /** Nullable: absent for categoryless content. */
    val category: String?
    val interaction: InteractionKind

    /** The kinds of playback interaction an event can describe. */
    enum class InteractionKind {
        /**
         * A new kind here must be handled by every exhaustive when expression over InteractionKind
         * before it compiles.
         */
        PLAY,
        RESUME,
        PAUSE,
        STOP,
        SEEK,
        SKIP_NEXT,
        SKIP_PREVIOUS,
        SKIP_TO_QUEUE
    }

    /** A radio item. */
    data class Radio(
        override val title: String,
        override val mediaId: String,
        override val category: String?,
        override val interaction: InteractionKind
    ) : PlaybackAnalyticsEvent

    /** A video item. */
    data class Video(
        override val title: String,
        override val mediaId: String,
        override val category: String?,
        override val interaction: InteractionKind
    ) : PlaybackAnalyticsEvent

    /** A podcast item. */
    data class Podcast(
        override val title: String,
        override val mediaId: String,
        override val category: String?,
        override val interaction: InteractionKind
    ) : PlaybackAnalyticsEvent
}
