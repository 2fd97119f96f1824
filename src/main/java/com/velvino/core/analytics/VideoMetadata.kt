/*
 * Gson model for a single video entry. Each property is bound to a JSON key through
 * SerializedName, and many of those keys carry a "media:" prefix that the Kotlin names drop. The
 * four values duration, rtmp, channel and ads are numeric, while every other value is a string.
 */
package com.velvino.core.analytics

import com.google.gson.annotations.SerializedName

/**
 * The property keywordswords holds the "media:keywords" key, and content_type keeps the JSON
 * spelling of its key.
 */
data class VideoMetadata(

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("link")
    val link: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("pubDate")
    val pubDate: String,

    @SerializedName("media:thumbnail")
    val thumbnail: String,

    @SerializedName("media:ogimage")
    val ogimage: String,

    @SerializedName("media:duration")
    val duration: Long,

    @SerializedName("description")
    val description: String,

    @SerializedName("highlights")
    val highlights: String,

    @SerializedName("media:filepath")
    val filepath: String,

    @SerializedName("media:rtmp")
    val rtmp: Int,

    @SerializedName("media:fullimage")
    val fullimage: String,

    @SerializedName("media:keywords")
    val keywordswords: String,

    @SerializedName("media:channel")
    val channel: Int,

    @SerializedName("media:category")
    val category: String,

    @SerializedName("media:show")
    val show: String,

    @SerializedName("media:ads")
    val ads: Int,

    @SerializedName("media:content_type")
    val content_type: String
)
