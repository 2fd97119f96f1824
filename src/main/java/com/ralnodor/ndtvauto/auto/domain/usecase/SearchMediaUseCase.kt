/*
 * Runs a media search and turns the results into playable nodes. The trimmed query is also the
 * cache playlist key: page 1 replaces that playlist and later pages append to it, so the cached
 * playlist covers every loaded page. Failures and too-short queries both return an empty list.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache
import com.ralnodor.ndtvauto.auto.domain.repository.SearchRepository

class SearchMediaUseCase(
    private val search: SearchRepository,
    private val cache: MediaCatalogCache,
) {
    suspend operator fun invoke(
        query: String,
        page: Int = 1,
        pageSize: Int = DEFAULT_PAGE_SIZE,
    ): List<MediaNode> {
        val trimmed = query.trim()
        // The length is checked after trimming, so "  ab " counts as 2 characters and returns
        // empty without calling the repository.
        if (trimmed.length < MIN_QUERY_LENGTH) return emptyList()
        return when (val outcome = search.search(trimmed, page, pageSize)) {
            is Outcome.Success -> {
                if (page == 1) {
                    cache.putPlaylist(trimmed, outcome.value)
                } else {
                    cache.appendPlaylist(trimmed, outcome.value)
                }
                outcome.value.map { media: AutoMedia ->
                    MediaNode.Playable(
                        media.mediaId,
                        media.title,
                        media.coverUrl.ifBlank { null },
                        media,
                    )
                }
            }
            is Outcome.Failure -> emptyList()
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 30
        private const val MIN_QUERY_LENGTH = 3
    }
}
