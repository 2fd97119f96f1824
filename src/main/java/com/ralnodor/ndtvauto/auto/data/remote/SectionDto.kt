package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

/**
 * One section of a navigation entry; any field may be null.
 */
data class SectionDto(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("weburl") val webUrl: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("channel_icon") val channelIcon: String?
)
