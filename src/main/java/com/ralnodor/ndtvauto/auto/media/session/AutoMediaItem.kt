package com.ralnodor.ndtvauto.auto.media.session

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind

/**
 * Converts between the domain [AutoMedia] and Media3 [MediaItem].
 *
 * Auto-specific data rides in the metadata `extras` bundle, so the UI can read the
 * originating show and the resolution/kind flags without parsing strings.
 *
 * Also the single source of truth for the loading-placeholder contract
 * ([loadingPlaceholder] / [isLoadingPlaceholder]). The uri scheme is the placeholder marker.
 */
object AutoMediaItem {

    /**
     * isLoadingPlaceholder matches on this scheme alone, so no real media URL may use it.
     */
    const val LOADING_URI_SCHEME = "voxcast-loading"
    private const val LOADING_URI_AUTHORITY = "item"

    /**
     * These keys are written in buildMediaMetadata and read in toAutoMedia. Renaming one breaks
     * the round trip for items the session already holds.
     */
    const val KEY_KIND = "com.ralnodor.ndtvauto.auto.KIND"
    const val KEY_REQUIRES_RESOLUTION = "com.ralnodor.ndtvauto.auto.REQUIRES_RESOLUTION"
    const val KEY_PARENT = "com.ralnodor.ndtvauto.auto.PARENT"
    const val KEY_CATEGORY = "com.ralnodor.ndtvauto.auto.CATEGORY"
    const val KEY_SHOW_NAME = "com.ralnodor.ndtvauto.auto.SHOW_NAME"
    const val KEY_DURATION_MS = "com.ralnodor.ndtvauto.auto.DURATION_MS"
    const val KEY_COVER_URL = "com.ralnodor.ndtvauto.auto.COVER_URL"
    const val KEY_COVER_URI = "com.ralnodor.ndtvauto.auto.COVER_URI"
    // The item's media URL, kept so the item can be rebuilt from its metadata.
    const val KEY_MEDIA_URL = "com.ralnodor.ndtvauto.auto.MEDIA_URL"

    fun toMediaItem(
        media: AutoMedia,
        artworkUri: Uri?,
        nowShowingTitle: String? = null,
    ): MediaItem {
        val metadata = buildMediaMetadata(media, artworkUri, nowShowingTitle)

        return MediaItem.Builder()
            .setMediaId(media.mediaId)
            .apply {
                // A blank URL leaves the item with no local configuration, so requiresResolution
                // reports true.
                if (media.mediaUrl.isNotBlank()) {
                    setUri(media.mediaUrl)
                }
            }
            .setMediaMetadata(metadata)
            .build()
    }

    fun toAutoMedia(item: MediaItem): AutoMedia {
        val extras = item.mediaMetadata.extras
        // A missing or unknown kind falls back to ON_DEMAND_AUDIO, the same as kindOf.
        val kind = extras?.getString(KEY_KIND)
            ?.let { runCatching { MediaKind.valueOf(it) }.getOrNull() }
            ?: MediaKind.ON_DEMAND_AUDIO
        // Live items keep the real title in albumTitle and the now-showing text in title, so
        // albumTitle wins when reading back. Bundle.getLong gives 0 for a missing duration.
        return AutoMedia(
            mediaId = item.mediaId,
            title = item.mediaMetadata.albumTitle?.toString()
                ?: item.mediaMetadata.title?.toString().orEmpty(),
            coverUrl = extras?.getString(KEY_COVER_URL).orEmpty(),
            coverUri = extras?.getString(KEY_COVER_URI).orEmpty(),
            mediaUrl = extras?.getString(KEY_MEDIA_URL).orEmpty(),
            parent = extras?.getString(KEY_PARENT).orEmpty(),
            showName = extras?.getString(KEY_SHOW_NAME).orEmpty(),
            durationMs = extras?.getLong(KEY_DURATION_MS) ?: 0L,
            kind = kind,
            category = extras?.getString(KEY_CATEGORY),
            requiresUrlResolution = extras?.getBoolean(KEY_REQUIRES_RESOLUTION) ?: false,
        )
    }

    fun isLive(item: MediaItem?): Boolean = kindOf(item) == MediaKind.LIVE_AUDIO

    /** The [MediaKind] carried in the item's extras, defaulting to on-demand when unknown. */
    fun kindOf(item: MediaItem?): MediaKind {
        val raw = item?.mediaMetadata?.extras?.getString(KEY_KIND) ?: return MediaKind.ON_DEMAND_AUDIO
        return runCatching { MediaKind.valueOf(raw) }.getOrDefault(MediaKind.ON_DEMAND_AUDIO)
    }

    fun requiresResolution(item: MediaItem): Boolean {
        val extras = item.mediaMetadata.extras
        // A placeholder has a uri, so for a placeholder only the copied flag decides.
        return extras?.getBoolean(KEY_REQUIRES_RESOLUTION) == true ||
            item.localConfiguration?.uri == null
    }

    // --- loading placeholder contract ---

    /** @return true when [item] is the "resolving…" stand-in built by [loadingPlaceholder]. */
    fun isLoadingPlaceholder(item: MediaItem): Boolean =
        item.localConfiguration?.uri?.scheme == LOADING_URI_SCHEME

    /** Builds the "resolving…" stand-in shown while a track's stream is being resolved. */
    fun loadingPlaceholder(media: AutoMedia, artworkUri: Uri?): MediaItem =
        // The media id goes into the uri path so each placeholder stays unique.
        MediaItem.Builder()
            .setMediaId(media.mediaId)
            .setUri(
                Uri.Builder()
                    .scheme(LOADING_URI_SCHEME)
                    .authority(LOADING_URI_AUTHORITY)
                    .appendPath(media.mediaId)
                    .build(),
            )
            .setMediaMetadata(buildMediaMetadata(media, artworkUri, nowShowingTitle = null))
            .build()

    // --- shared metadata builder ([loadingPlaceholder] and [toMediaItem] stay in sync) ---

    private fun buildMediaMetadata(
        media: AutoMedia,
        artworkUri: Uri?,
        nowShowingTitle: String?,
    ): MediaMetadata {
        // For live items, albumTitle holds media.title and title holds nowShowingTitle, falling
        // back to media.title.
        val live = media.kind == MediaKind.LIVE_AUDIO
        return MediaMetadata.Builder()
            .setIsBrowsable(false)
            .setIsPlayable(true)
            .setArtworkUri(artworkUri)
            .setSubtitle(media.showName.ifBlank { null })
            .apply {
                if (live) {
                    setAlbumTitle(media.title)
                    setTitle(nowShowingTitle ?: media.title)
                } else {
                    setTitle(media.title)
                    // A duration of 0 or less is left unset, which the player treats as unknown.
                    setDurationMs(media.durationMs.takeIf { it > 0 })
                }
            }
            .setExtras(
                Bundle().apply {
                    // The kind is stored by enum name. Renaming a MediaKind constant makes stored
                    // items read back as ON_DEMAND_AUDIO.
                    putString(KEY_KIND, media.kind.name)
                    putBoolean(KEY_REQUIRES_RESOLUTION, media.requiresUrlResolution)
                    putString(KEY_PARENT, media.parent)
                    // The category may be null, and it reads back as null.
                    putString(KEY_CATEGORY, media.category)
                    putString(KEY_SHOW_NAME, media.showName)
                    putLong(KEY_DURATION_MS, media.durationMs)
                    putString(KEY_COVER_URL, media.coverUrl)
                    putString(KEY_COVER_URI, media.coverUri)
                    // The URL is kept here because a placeholder's uri carries the loading scheme.
                    // toAutoMedia reads it from extras instead.
                    putString(KEY_MEDIA_URL, media.mediaUrl)
                },
            )
            .build()
    }
}
