/*
 * Builds one AutoMedia from a feed item, given its parent id, the tile's kind and an optional
 * section type. A "news" section marks the item as image-only: it gets an empty stream URL,
 * thumbImage artwork and requiresUrlResolution set. "video" and "podcast" sections try the mp3,
 * ios and http formats in that order. Other sections use mediaFilepath. The kind comes from
 * MediaKindClassifier using the chosen URL.
 */
package com.ralnodor.ndtvauto.auto.data.mapper

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.data.remote.ResultDto
import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import com.ralnodor.ndtvauto.auto.domain.util.MediaKindClassifier
import javax.inject.Inject
import org.jsoup.Jsoup
import timber.log.Timber

class MediaMapper @Inject constructor() {

    fun map(
        dto: ResultDto,
        parent: String,
        navKind: MediaKind,
        configBackup: String?,
        coverArtResolver: CoverArtResolver,
        uriMapper: AlbumArtUriMapper,
        sectionType: String? = null,
    ): AutoMedia {
        // Jsoup runs only when the title contains '<', so "<b>Live</b> News" becomes "Live News".
        val title = dto.title?.let { raw ->
            if ("<" in raw) Jsoup.parse(raw).text() else raw
        } ?: ""
        val isImageOnly = sectionType?.lowercase() == "news"

        val filepath = when {
            isImageOnly -> "" // image-only items, no audio stream
            // Each format is taken only if non-blank, but the mediaFilepath fallback is used
            // as-is, even when blank.
            sectionType?.lowercase() == "video" || sectionType?.lowercase() == "podcast" ->
                dto.mediaAllFileFormats?.mp3?.takeIf { it.isNotBlank() }
                    ?: dto.mediaAllFileFormats?.ios?.takeIf { it.isNotBlank() }
                    ?: dto.mediaAllFileFormats?.http?.takeIf { it.isNotBlank() }
                    ?: dto.mediaFilepath
                    ?: ""
            else -> dto.mediaFilepath ?: ""
        }

        // mediaDuration arrives as a string of seconds.
        val durationMs = dto.mediaDuration?.trim()?.toLongOrNull()?.times(1000L) ?: 0L

        val kind = MediaKindClassifier.classify(navKind, filepath)

        val cover = when {
            isImageOnly -> coverArtResolver.resolve(dto.thumbImage, null, configBackup)
            else -> coverArtResolver.resolve(dto.mediaFullImage, dto.mediaThumbnail, configBackup)
        }
        // A null or blank cover gives an empty coverUri without calling uriMapper.
        val artUri = if (!cover.isNullOrBlank()) uriMapper.toContentUri(cover) else ""

        // Media id derivation, in preference order:
        //   1. dto.id
        //   2. dto.link, with ':' replaced by '_'
        //   3. blank, logged as a warning.
        val id = dto.id?.takeIf { it.isNotBlank() }
            ?: dto.link?.takeIf { it.isNotBlank() }?.also {
                // The warning logs the raw title, before any HTML stripping. An id made only of
                // whitespace counts as missing, and ':' is replaced only in link-derived ids.
                Timber.w(
                    "Feed item missing 'id'; deriving media id from 'link' (title='%s')",
                    dto.title,
                )
            }?.replace(":", "_")
            ?: "".also {
                Timber.w(
                    "Feed item missing both 'id' and 'link'; media id is blank (title='%s')",
                    dto.title,
                )
            }

        // category becomes null when blank. showName defaults to "".
        return AutoMedia(
            mediaId = id,
            title = title,
            coverUrl = cover,
            coverUri = artUri,
            mediaUrl = filepath,
            parent = parent,
            showName = dto.mediaShow ?: "",
            durationMs = durationMs,
            kind = kind,
            category = dto.mediaCategory?.takeIf { it.isNotBlank() },
            requiresUrlResolution = isImageOnly,
        )
    }
}
