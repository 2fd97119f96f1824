/*
 * Converts one ShowDto into a Show, or returns null when both id and slug are blank after trimming
 * and removing ':'. Artwork comes from CoverArtResolver using fullImage, image and the config
 * backup, and is then mapped to a content URI.
 */
package com.ralnodor.ndtvauto.auto.data.mapper

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.data.remote.ShowDto
import com.ralnodor.ndtvauto.auto.domain.model.Show
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import javax.inject.Inject
import timber.log.Timber

class ShowMapper @Inject constructor() {

    fun map(
        dto: ShowDto,
        configBackup: String?,
        coverArtResolver: CoverArtResolver,
        uriMapper: AlbumArtUriMapper,
    ): Show? {
        // The show id prefers `id` and falls back to `slug`; ':' is stripped from both.
        val id = dto.id?.trim().orEmpty().replace(":", "")
        val slug = dto.slug?.trim().orEmpty().replace(":", "")
        if (id.isBlank() && slug.isBlank()) {
            // A Show with neither an id nor a slug is unaddressable; skip it.
            Timber.w("ShowMapper: ShowDto has blank id AND blank slug (name='%s'); dropping.", dto.name)
            return null
        }
        val name = dto.name ?: ""
        val cover = coverArtResolver.resolve(dto.fullImage, dto.image, configBackup)
        // A null or blank cover yields "" and skips uriMapper.
        val artUri = cover?.let { if (it.isNotBlank()) uriMapper.toContentUri(it) else "" } ?: ""
        val webPageUrl = dto.link ?: ""
        // Example: an id of " : " trims and strips to "", so a slug of "my-show" becomes the id.
        // The slug field is kept even when blank.
        return Show(
            id = if (id.isBlank()) slug else id,
            title = name,
            slug = slug,
            coverUrl = cover ?: "",
            coverUri = artUri,
            episodesFeedUrl = webPageUrl,
        )
    }
}
