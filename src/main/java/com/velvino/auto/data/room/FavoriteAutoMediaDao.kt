/*
 * Room data access for favorite media in the autoMedia table: add, remove, list all, and look up
 * one by id.
 */
package com.velvino.auto.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvino.auto.model.AutoMedia

@Dao
interface FavoriteAutoMediaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favoriteAutoMedia: AutoMedia)

    @Delete
    fun deleteFavorite(favoriteAutoMedia: AutoMedia)

    @Query ("SELECT * FROM autoMedia")
    fun loadFavorites() : List<AutoMedia>

    /**
     * LIKE lets % and _ in mediaId act as wildcards, and no match returns null.
     */
    @Query ("SELECT * FROM autoMedia WHERE mediaId LIKE :mediaId ")
    fun findAutoMedia(mediaId: String) : AutoMedia?
}
