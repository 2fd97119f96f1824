/*
 * Holds one feed item as Gson parses it from JSON, with each property bound to its JSON key
 * through SerializedName. The nested file-format object is parsed into AllFileFormatsDto, vertical
 * is read as a number, and all other fields stay strings.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Keys
 * containing a colon, such as media:thumbnail, cannot be Kotlin names, so they map only through
 * the annotation.
 */
data class ResultDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("pubDate") val pubDate: String?,
    @SerializedName("media:thumbnail") val mediaThumbnail: String?,
    @SerializedName("media:ogimage") val mediaOgImage: String?,
    @SerializedName("media:duration") val mediaDuration: String?,
    @SerializedName("vertical") val vertical: Int?,
    @SerializedName("template") val template: String?,
    @SerializedName("device") val device: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("media:filepath") val mediaFilepath: String?,
    @SerializedName("media:allfileformats") val mediaAllFileFormats: AllFileFormatsDto?,
    @SerializedName("videourl") val videourl: String?,
    @SerializedName("media:rtmp") val mediaRtmp: String?,
    @SerializedName("media:fullimage") val mediaFullImage: String?,
    @SerializedName("media:keywords") val mediaKeywords: String?,
    @SerializedName("media:channel") val mediaChannel: String?,
    @SerializedName("media:category") val mediaCategory: String?,
    @SerializedName("media:show") val mediaShow: String?,
    @SerializedName("media:ads") val mediaAds: String?,
    @SerializedName("media:content_type") val mediaContentType: String?,
    @SerializedName("thumb_image") val thumbImage: String?
)
