package com.ralnodor.ndtvauto.auto.media.mapper

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.domain.model.ContentStyle
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode
import javax.inject.Inject

/** Maps domain [MediaNode] models into Media3 [MediaItem] for Android Auto / media browse. */
class Media3ItemMapper @Inject constructor(
    private val albumArtUriMapper: AlbumArtUriMapper,
) {
    /**
     * The when is an expression with no else, so it must cover every MediaNode subtype. Adding a
     * subtype stops compilation until a branch is written here.
     */
    fun toMediaItem(node: MediaNode): MediaItem = when (node) {
        is MediaNode.Browsable -> {
            // The node's own style sets both hints. A GRID folder (value 2) therefore shows both
            // its browsable and its playable children as a grid.
            val style = getContentStyle(node.style)
            MediaItem.Builder()
                .setMediaId(node.id)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(node.title)
                        .setIsBrowsable(true)
                        .setIsPlayable(false)
                        .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                        .setArtworkUri(resolveArtworkUri(node.artUri)?.let { Uri.parse(it) })
                        .setExtras(
                            Bundle().apply {
                                putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", style)
                                putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", style)
                            }
                        )
                        .build()
                )
                .build()
        }
        is MediaNode.Playable -> MediaItem.Builder()
            .setMediaId(node.id)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(node.title)
                    .setSubtitle(node.media.showName.ifBlank { null })
                    .setIsBrowsable(false)
                    .setIsPlayable(true)
                    .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                    .setArtworkUri(
                        resolveArtworkUri(
                            when {
                                // coverUri wins over coverUrl. If both are blank, null reaches
                                // resolveArtworkUri and no artwork is set; the subtitle is
                                // likewise null when showName is blank.
                                node.media.coverUri.isNotBlank() -> node.media.coverUri
                                node.media.coverUrl.isNotBlank() -> node.media.coverUrl
                                else -> null
                            },
                        )?.let { Uri.parse(it) },
                    )
                    .setExtras(
                        Bundle().apply {
                            // Playable items carry only the playable hint, and it is always LIST
                            // (value 1), whatever style their parent uses.
                            putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", getContentStyle(ContentStyle.LIST))
                        }
                    )
                    .build()
            )
            .build()
        is MediaNode.PlayableBrowsable -> {
            // This branch is the same as Browsable except isPlayable is true, so the UI can both
            // open and play the item.
            val style = getContentStyle(node.style)
            MediaItem.Builder()
                .setMediaId(node.id)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(node.title)
                        .setIsBrowsable(true)
                        .setIsPlayable(true)
                        .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                        .setArtworkUri(resolveArtworkUri(node.artUri)?.let { Uri.parse(it) })
                        .setExtras(
                            Bundle().apply {
                                putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", style)
                                putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", style)
                            }
                        )
                        .build()
                )
                .build()
        }
    }

    /**
     * Returns null for null, empty or whitespace input and for a blank mapper result. Each
     * caller's ?.let then skips Uri.parse and leaves the artwork unset.
     */
    fun resolveArtworkUri(rawArtworkUri: String?): String? = when {
        rawArtworkUri.isNullOrBlank() -> null
        rawArtworkUri.startsWith("content://") -> rawArtworkUri
        else -> albumArtUriMapper.toContentUri(rawArtworkUri).ifBlank { null }
    }

    /**
     * Converts the domain enum into the integer stored in the extras bundle. Because the when is
     * exhaustive, a new ContentStyle value needs its own case here.
     */
    private fun getContentStyle(style: ContentStyle): Int = when (style) {
        ContentStyle.LIST -> 1  // CONTENT_STYLE_LIST
        ContentStyle.GRID -> 2  // CONTENT_STYLE_GRID
    }
}
