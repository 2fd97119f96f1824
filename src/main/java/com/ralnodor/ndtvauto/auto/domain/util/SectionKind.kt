/*
 * Maps config section-type strings to a MediaKind and decides which sections are feed-backed;
 * effectiveKind falls back to the tile's kind when the type is missing, blank or unrecognised.
 */
package com.ralnodor.ndtvauto.auto.domain.util

import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.NavTile

object SectionKind {

    fun fromSectionType(sectionType: String?): MediaKind? = when {
        sectionType.isNullOrBlank() -> null
        else -> when (sectionType.lowercase()) {
            ConfigKeys.SectionType.PODCAST  -> MediaKind.PODCAST
            ConfigKeys.SectionType.NEWS     -> MediaKind.ON_DEMAND_AUDIO
            ConfigKeys.SectionType.AUDIO    -> MediaKind.LIVE_AUDIO
            ConfigKeys.SectionType.SHOWS,
            ConfigKeys.SectionType.VIDEO,
            ConfigKeys.SectionType.NEW_VIDEO -> MediaKind.ON_DEMAND_VIDEO_AS_AUDIO
            else -> null
        }
    }

    fun effectiveKind(tileKind: MediaKind, sectionType: String?): MediaKind =
        fromSectionType(sectionType) ?: tileKind

    /**
     * A null type, or any type other than "audio" in any case, counts as feed-backed, including
     * unknown types.
     */
    fun isFeedBacked(sectionType: String?): Boolean =
        sectionType?.lowercase() != ConfigKeys.SectionType.AUDIO

    /**
     * True only for a tile with exactly one section, and only when that section is feed-backed.
     */
    fun collapsesToFeed(tile: NavTile): Boolean =
        tile.sections.size == 1 && isFeedBacked(tile.sections.first().type)
}
