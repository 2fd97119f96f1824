/*
 * Builds the recents browse list. It takes one snapshot of the recents flow, caches it under the
 * "recents" playlist key, and wraps each entry as a playable node.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import kotlinx.coroutines.flow.first

class GetRecentsUseCase(
    private val recents: RecentsRepository,
    private val cache: MediaCatalogCache,
) {
    suspend operator fun invoke(): List<MediaNode.Playable> {
        val list = recents.observeRecents().first()
        cache.putPlaylist("recents", list)
        // A blank cover url becomes null on the node, while the wrapped media keeps its own
        // string.
        return list.map { media: AutoMedia ->
            MediaNode.Playable(
                media.mediaId,
                media.title,
                media.coverUrl.ifBlank { null },
                media,
            )
        }
    }
}
