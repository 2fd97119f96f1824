/*
 * Turns the remote config DTO into a ConfigCatalog in one pass. Navigation entries become tiles
 * with their sections, and custom API entries become a map from type to URL. The first
 * "audiostory" API entry also supplies a set of unsupported beep values and an optional
 * disclaimer. Missing lists produce empty collections rather than a failure.
 */
package com.ralnodor.ndtvauto.auto.data.mapper

import com.ralnodor.ndtvauto.auto.data.remote.AutoConfigDto
import com.ralnodor.ndtvauto.auto.domain.model.ConfigCatalog
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.NavSection
import com.ralnodor.ndtvauto.auto.domain.model.NavTile
import com.ralnodor.ndtvauto.auto.domain.util.MediaId
import javax.inject.Inject
import timber.log.Timber

class ConfigMapper @Inject constructor() {

    fun map(dto: AutoConfigDto): ConfigCatalog {
        // Tiles keep config order. The status filter runs before mapping, but title validation
        // runs after it, so a null title is first defaulted to "" and then judged by
        // MediaId.isValidTileTitle.
        val tiles = dto.navigation.orEmpty()
            .filter { it.status == "1" }
            .map { navDto ->
                val type = when (navDto.type?.lowercase()) {
                    "shows", "newvideo", "video" -> MediaKind.ON_DEMAND_VIDEO_AS_AUDIO
                    "podcast" -> MediaKind.PODCAST
                    "audio" -> MediaKind.LIVE_AUDIO
                    // Matching is case-insensitive: "Video" maps to ON_DEMAND_VIDEO_AS_AUDIO. A
                    // null type and an unknown type both fall back to ON_DEMAND_AUDIO.
                    null -> MediaKind.ON_DEMAND_AUDIO
                    else -> MediaKind.ON_DEMAND_AUDIO
                }
                // A section with a null URL is still kept, with an empty feedUrl. Cover, icon,
                // channel icon and type pass through and may be null.
                NavTile(
                    title = navDto.title ?: "",
                    kind = type,
                    sections = navDto.section.orEmpty().map { sec ->
                        NavSection(
                            title = sec.title ?: "",
                            feedUrl = sec.url ?: "",
                            coverUrl = sec.cover,
                            iconUrl = sec.icon,
                            channelIconUrl = sec.channelIcon,
                            type = sec.type,
                        )
                    },
                    iconUrl = navDto.menuIcon,
                )
            }
            // Drop any tile whose title is unusable as a media id segment. The config
            // load itself is not failed for one bad tile; it is logged and skipped.
            .filter { tile ->
                val ok = MediaId.isValidTileTitle(tile.title)
                if (!ok) {
                    Timber.w(
                        "Dropping nav tile with invalid browse-id title: '%s' (blank, reserved, or contains '%s')",
                        tile.title, ":",
                    )
                }
                ok
            }

        // Blank types are dropped first, which keeps the `!!` below from throwing. For a repeated
        // type, associate keeps the last entry. Audiostory entries read getUrl instead of url, and
        // any entry whose chosen URL is empty is removed.
        val apiMap = dto.customApis?.api.orEmpty()
            .filter { !it.type.isNullOrBlank() }
            .associate { entry ->
                val url = if (entry.type.equals("audiostory", ignoreCase = true)) {
                    entry.getUrl
                } else {
                    entry.url
                }
                entry.type!! to (url ?: "")
            }
            .filterValues { it.isNotBlank() }

        // This takes the first audiostory entry, while apiMap keeps the last one, so the two can
        // come from different entries when the type repeats.
        val audioStoryEntry = dto.customApis?.api.orEmpty()
            .firstOrNull { it.type.equals("audiostory", ignoreCase = true) }

        // Example: " MP3, ,Ogg " becomes {"mp3", "ogg"}. A null value becomes "", which splits to
        // [""] and is filtered to an empty set.
        val unsupportedBeeps = audioStoryEntry?.unsupportedAudioBeeps
            .orEmpty()
            .split(',')
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toSet()

        // A disclaimer made only of whitespace becomes null.
        val disclaimer = audioStoryEntry?.disclaimerText?.trim()?.takeIf { it.isNotEmpty() }

        return ConfigCatalog(tiles, apiMap, unsupportedBeeps, disclaimer)
    }
}
