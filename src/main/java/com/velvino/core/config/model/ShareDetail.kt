/*
 * Gson model for a shared page payload. The JSON object's "entry" member is read into a
 * PageDetail, whose properties map to the entry's snake_case keys through SerializedName. Every
 * PageDetail value is a nullable string, except settings, which is a nullable string list.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * pageDetail has no default, so this class gets no parameterless constructor. If the JSON has no
 * "entry" key, Gson still builds the object and leaves pageDetail null despite its non-null type.
 */
data class ShareDetail(
    @SerializedName("entry") var pageDetail: PageDetail
) {
    /**
     * Every parameter has a default, so Kotlin emits a parameterless constructor that Gson uses. A
     * key absent from the JSON therefore keeps its default, "" or an empty list, while a key sent
     * as explicit null sets the property to null. Readers should treat both "" and null as empty.
     */
    class PageDetail(

        @SerializedName("id") val id: String? = "",
        @SerializedName("full_title") val fullTitle: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("short_title") val shortTitle: String? = "",
        @SerializedName("link") val link: String? = "",
        @SerializedName("category") val category: String? = "",
        @SerializedName("category_name") val categoryName: String? = "",
        @SerializedName("description") val description: String? = "",
        @SerializedName("by_line") val byLine: String? = "",
        @SerializedName("thumb_image") val thumbImage: String? = "",
        @SerializedName("thumb_image_app") val thumbImageApp: String? = "",
        @SerializedName("story_embed_top") val storyEmbedTop: String? = "",
        @SerializedName("story_image") val storyImage: String? = "",
        @SerializedName("place") val place: String? = "",
        @SerializedName("country") val country: String? = "",
        @SerializedName("keywords") val keywords: String? = "",
        @SerializedName("device") val device: String? = "",
        @SerializedName("image_caption") val imageCaption: String? = "",
        @SerializedName("video_id") val videoId: String? = "",
        @SerializedName("full_description") val fullDescription: String? = "",
        @SerializedName("source") val source: String? = "",
        @SerializedName("readin") val readin: String? = "",
        @SerializedName("designation") val designation: String? = "",
        @SerializedName("template") val template: String? = "",
        @SerializedName("identifier") val identifier: String? = "",
        @SerializedName("microsite") val microSite: String? = "",
        @SerializedName("custom_label") val customLabel: String? = "",
        @SerializedName("excerpt") val excerpt: String? = "",
        @SerializedName("updatedAt") val updatedAt: String? = "",
        @SerializedName("pubDate") val pubDate: String? = "",

        @SerializedName("display_ads") val displayAds: String? = "",
        @SerializedName("enable_comments") val enableComments: String? = "",
        @SerializedName("settings") val settings: ArrayList<String>? = ArrayList()
    )
}
