/*
 * Looks a media id up in the catalog cache first, then in the current recents snapshot. Without a
 * recents repository, a cache miss yields null.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import kotlinx.coroutines.flow.first

class ResolveMediaUseCase(
    private val cache: MediaCatalogCache,
    private val recents: RecentsRepository? = null,
) {
    suspend operator fun invoke(mediaId: String): AutoMedia? =
        cache.get(mediaId)
            ?: recents?.observeRecents()?.first()?.find { it.mediaId == mediaId }
}
