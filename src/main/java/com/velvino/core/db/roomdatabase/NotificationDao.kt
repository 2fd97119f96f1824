/*
 * Declares suspending Room queries for notification_table, keyed by message text: exact lookup of
 * one row, reading all rows, replacing inserts, updates matched on the message key, and clearing
 * the table.
 */
package com.velvino.core.db.roomdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification_table WHERE message = :request LIMIT 1")
    suspend fun findByNotificationPayload(request: String): NotificationResponse?

    @Query("SELECT * FROM notification_table")
    suspend fun loadAllByPayload(): List<NotificationResponse>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationPayload(vararg notifications: NotificationResponse)

    @Update
    suspend fun updateNotificationPayload(vararg notifications: NotificationResponse)

    @Query("DELETE FROM notification_table")
    suspend fun delete()
}
