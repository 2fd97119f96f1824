package com.ralnodor.ndtvauto.auto.domain.model

/** One feed section inside a [NavTile]. */
data class NavSection(
    val title: String,
    val feedUrl: String,
    /** Optional cover image URL. */
    val coverUrl: String? = null,
    /** Optional icon URL for the section. */
    val iconUrl: String? = null,
    /** Optional channel logo URL for the section. */
    val channelIconUrl: String? = null,
    /** Optional content type name for the section. */
    val type: String? = null,
)
