package com.velvino.auto.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.velvino.auto.data.DataStore
import kotlinx.parcelize.Parcelize
import org.jsoup.Jsoup

@Parcelize
data class Section(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("weburl") val webUrl: String,
    @SerializedName("url") val url: String,
    @SerializedName("schedule") val schedule: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("channel_icon") val channelIcon: String?
) : Parcelable {
    // Method to provide cover art
    fun getCoverArt(): String {
        // Cover wins over icon; when both are null the DataStore fallback URL is used, so the
        // result is never null.
        return cover ?: icon ?: DataStore.getCoverFallbackUrl()
    }

    // Method to get plain text title
    fun getPlainTitle(): String {
        // The title may hold HTML markup; Jsoup keeps only the text and decodes entities, so "A
        // &amp; B" gives "A & B".
        return Jsoup.parse(title).text()
    }
}
