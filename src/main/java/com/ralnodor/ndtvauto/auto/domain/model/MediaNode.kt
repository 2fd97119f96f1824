package com.ralnodor.ndtvauto.auto.domain.model

/**
 * A node in Android Auto's media tree, identified by [id].
 */
sealed interface MediaNode {
    /**
     * Every subtype overrides these three, so any node's id, title and art can be read without
     * checking its kind.
     */
    val id: String
    val title: String
    /**
     * Null means the node carries no artwork.
     */
    val artUri: String?

    /** A browsable folder. */
    data class Browsable(
        override val id: String,
        override val title: String,
        override val artUri: String?,
        val style: ContentStyle,
    ) : MediaNode

    /** A folder that is also playable. */
    data class PlayableBrowsable(
        override val id: String,
        override val title: String,
        override val artUri: String?,
        val style: ContentStyle,
    ) : MediaNode

    /** A leaf that plays a single media item. */
    data class Playable(
        override val id: String,
        override val title: String,
        override val artUri: String?,
        val media: AutoMedia,
    ) : MediaNode
}
