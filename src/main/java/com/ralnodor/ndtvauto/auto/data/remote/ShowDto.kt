package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

/**
 * One show of a shows listing; link is the show's episode feed. Gson leaves missing keys null.
 */
data class ShowDto(
    @SerializedName("id") val id: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("fullimage") val fullImage: String?,
    @SerializedName("link") val link: String?
)
