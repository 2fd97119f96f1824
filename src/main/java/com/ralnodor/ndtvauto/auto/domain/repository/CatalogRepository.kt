/*
 * Declares suspending, paged catalog loading that returns either a page of media or a list of
 * shows, each wrapped in Outcome.
 */
package com.ralnodor.ndtvauto.auto.domain.repository

import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.model.PagedFeed
import com.ralnodor.ndtvauto.auto.domain.model.Show

interface CatalogRepository {
    /**
     * Page defaults to 1 and navKind to ON_DEMAND_AUDIO, but pageSize has no default, so callers
     * must always pass it.
     */
    suspend fun getFeed(
        feedUrl: String,
        page: Int = 1,
        pageSize: Int,
        navKind: MediaKind = MediaKind.ON_DEMAND_AUDIO,
        sectionType: String? = null,
    ): Outcome<PagedFeed>
    suspend fun getShows(
        feedUrl: String,
        page: Int = 1,
        pageSize: Int
    ): Outcome<List<Show>>
}
