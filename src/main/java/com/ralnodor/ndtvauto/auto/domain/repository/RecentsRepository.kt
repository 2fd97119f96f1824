/*
 * Exposes recently played media as a Flow, records a playback position per item, and looks a
 * position up by media id, which may give null.
 */
package com.ralnodor.ndtvauto.auto.domain.repository

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import kotlinx.coroutines.flow.Flow

interface RecentsRepository {
    fun observeRecents(): Flow<List<AutoMedia>>
    suspend fun record(media: AutoMedia, positionMs: Long)
    suspend fun lastPosition(mediaId: String): Long?
}
