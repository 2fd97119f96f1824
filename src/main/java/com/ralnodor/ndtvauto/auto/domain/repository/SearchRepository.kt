/*
 * Suspending, paged text search that returns a list of media in an Outcome; page defaults to 1.
 */
package com.ralnodor.ndtvauto.auto.domain.repository

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.Outcome

interface SearchRepository {
    suspend fun search(query: String, page: Int = 1, pageSize: Int): Outcome<List<AutoMedia>>
}
