/*
 * Declares the Room queries over the recents table: a newest-first observed list, insert-or-update
 * by mediaId, a saved-position lookup and trimming to the newest rows.
 */
package com.ralnodor.ndtvauto.auto.data.recents

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentsDao {
    @Query("SELECT * FROM recents ORDER BY lastPlayedAtMs DESC LIMIT :limit")
    fun observeRecents(limit: Int = 20): Flow<List<RecentMediaEntity>>

    @Upsert
    suspend fun upsert(entity: RecentMediaEntity)

    /**
     * Returns null when no row has this mediaId.
     */
    @Query("SELECT positionMs FROM recents WHERE mediaId = :mediaId")
    suspend fun positionFor(mediaId: String): Long?

    @Query(
        """
        DELETE FROM recents
        WHERE mediaId NOT IN (
            SELECT mediaId FROM recents ORDER BY lastPlayedAtMs DESC LIMIT :limit
        )
        """,
    )
    suspend fun pruneToLimit(limit: Int = 20)
}
