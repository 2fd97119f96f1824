/*
 * Declares the Room queries for requesturl_table: lookup of one stored response by URL pattern, a
 * bulk lookup, replacing inserts keyed on requestUrl, and removal of every row.
 */
package com.velvino.core.db.roomdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EdataDao {

    @Query("SELECT * FROM requesturl_table WHERE requesturl LIKE :request LIMIT 1")
     fun findByRequestUrl(request: String): EdataResponse?

    @Query("SELECT * FROM requesturl_table WHERE requestUrl IN (:requesturl)")
    fun loadAllByIds(requesturl: IntArray): List<EdataResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEdata(vararg users: EdataResponse?)

    @Query("DELETE FROM requesturl_table")
     fun delete()
}
