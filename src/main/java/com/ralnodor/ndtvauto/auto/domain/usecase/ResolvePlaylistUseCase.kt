package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache

/**
 * Reuses playlists already stored in [MediaCatalogCache] — no extra network.
 */
class ResolvePlaylistUseCase(
    private val cache: MediaCatalogCache,
) {
    /**
     * An unknown or never-cached key yields an empty list rather than null.
     */
    operator fun invoke(parentKey: String): List<AutoMedia> =
        cache.playlist(parentKey).orEmpty()
}
