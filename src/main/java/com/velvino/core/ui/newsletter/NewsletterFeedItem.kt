/*
 * Feed entry read by Gson from the JSON keys named in each annotation; absent keys leave fields
 * null.
 */
package com.velvino.core.ui.newsletter

import com.google.gson.annotations.SerializedName

data class NewsletterFeedItem(
    @SerializedName("EmbedCode")   val embedCode: String? = null,
    @SerializedName("Title")       val title: String? = null,
    @SerializedName("Slug")        val slug: String? = null,
    @SerializedName("Desc")        val desc: String? = null,
    @SerializedName("Image")       val image: String? = null,
    @SerializedName("FullImage")   val fullImage: String? = null,
    @SerializedName("image_apps")  val imageApps: String? = null,
    @SerializedName("MediumImage") val mediumImage: String? = null,
    @SerializedName("SubTitle")    val subTitle: String? = null,
) {
    /**
     * A null or blank slug gives an empty string, so the id is never null.
     */
    val id: String get() = slug?.takeIf { it.isNotBlank() } ?: ""

    /**
     * For example, a null subTitle with a non-blank fullImage still counts as spotlight.
     */
    val isSpotlight: Boolean
        get() = !subTitle.isNullOrBlank() || !fullImage.isNullOrBlank()
}
