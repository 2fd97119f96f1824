/*
 * Media item stored as a Room row in table autoMedia, keyed by mediaId, and passable between
 * Android components as a Parcelable.
 */
package com.velvino.auto.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.jsoup.Jsoup

@Parcelize
@Entity(tableName = "autoMedia")
data class AutoMedia(
        @PrimaryKey val mediaId: String,
        val title: String,
        val coverUri: String,
        val coverUrl: String,
        val mediaUrl: String,
        var parent: String = "",
        var showName: String = "",
        var duration: Long = 0,
        var type: String?,
        var category: String?
): Parcelable {
    /**
     * Yields title when mediaId contains a colon (e.g. "a:b"); otherwise yields mediaId itself.
     */
    val GALabel: String
        get() = if (mediaId.contains(":")) title else mediaId

    /**
     * Parses title as HTML with Jsoup and keeps only its text content.
     */
    val plainTitle: String
        get() = Jsoup.parse(title).text()
}
