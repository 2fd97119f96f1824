/*
 * Holds one feed item decoded by Gson, whose @SerializedName keys (many prefixed with "media:")
 * map the item's JSON fields onto Kotlin properties. Every field is a String except vertical, an
 * Int. plainTitle derives a text-only title from title through Jsoup, so the raw markup in title
 * stays available beside it.
 */
package com.velvino.auto.model

import com.google.gson.annotations.SerializedName
import org.jsoup.Jsoup

/**
 * Gson matches JSON keys only by the annotated names, so renaming a Kotlin property leaves
 * decoding unchanged, while editing an annotation string changes which key is read.
 */
data class Result(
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
    val mediaThumbnail: String,
    @SerializedName("media:ogimage")
    val mediaOgImage: String,
    @SerializedName("media:duration")
    val mediaDuration: String,
    @SerializedName("vertical")
    val vertical: Int,
    @SerializedName("template")
    val template: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("media:filepath")
    val mediaFilepath: String,
    @SerializedName("media:rtmp")
    val mediaRtmp: String,
    @SerializedName("media:fullimage")
    val mediaFullImage: String,
    @SerializedName("media:keywords")
    val mediaKeywordsWords: String,
    @SerializedName("media:channel")
    val mediaChannel: String,
    @SerializedName("media:category")
    val mediaCategory: String,
    @SerializedName("media:show")
    val mediaShow: String,
    @SerializedName("media:ads")
    val mediaAds: String,
    @SerializedName("media:content_type")
    val mediaContentType: String,
) {
    /**
     * Recomputed on each access. Strips markup and decodes entities, e.g. "<b>Car &amp; Bike</b>"
     * becomes "Car & Bike".
     */
    val plainTitle: String get() = Jsoup.parse(title).text()
}
