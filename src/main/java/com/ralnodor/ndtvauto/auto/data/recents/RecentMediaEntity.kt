/*
 * Defines the Room row kept in the recents table. There is one row per mediaId, holding display
 * fields, the saved playback position and the last-played time in milliseconds.
 */
package com.ralnodor.ndtvauto.auto.data.recents

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recents")
data class RecentMediaEntity(
    @PrimaryKey val mediaId: String,
    val title: String,
    val coverUrl: String,
    val coverUri: String,
    val mediaUrl: String,
    val parent: String,
    val showName: String,
    val durationMs: Long,
    val kind: String,
    val category: String?,
    val positionMs: Long,
    val lastPlayedAtMs: Long,
    val requiresUrlResolution: Boolean = false,
)
