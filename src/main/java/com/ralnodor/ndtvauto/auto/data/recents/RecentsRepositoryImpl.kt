/*
 * Stores recently played media with a playback position and timestamp via the DAO, converts
 * entities to and from domain models with the mapper, and caps the list at twenty.
 */
package com.ralnodor.ndtvauto.auto.data.recents

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class RecentsRepositoryImpl @Inject constructor(
    private val dao: RecentsDao,
    private val mapper: RecentMediaMapper
) : RecentsRepository {

    override fun observeRecents(): Flow<List<AutoMedia>> =
        dao.observeRecents(MAX_RECENTS)
            .map { entities -> entities.map { entity -> mapper.toDomain(entity) } }

    override suspend fun record(media: AutoMedia, positionMs: Long) {
        dao.upsert(mapper.toEntity(media, positionMs, System.currentTimeMillis()))
        // Pruning runs after the upsert, so the newly recorded item counts toward the twenty-item
        // cap.
        dao.pruneToLimit(MAX_RECENTS)
    }

    override suspend fun lastPosition(mediaId: String): Long? =
        dao.positionFor(mediaId)

    companion object {
        private const val MAX_RECENTS = 20
    }
}
