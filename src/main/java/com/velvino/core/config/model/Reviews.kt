/*
 * Parcelable set of credit and rating fields that Gson reads from JSON. Every property is nullable
 * and defaults to null, so absent keys leave null values. @Parcelize generates the Parcel code
 * from the constructor properties, and movie_rating goes through LenientFloatAdapter rather than
 * Gson's default number parsing.
 */
package com.velvino.core.config.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reviews(

    @SerializedName("cast")
    val cast: String? = null,

    @SerializedName("music")
    val music: String? = null,

    @SerializedName("sameAs")
    val sameAs: String? = null,

    @SerializedName("lyricist")
    val lyricist: String? = null,

    @SerializedName("choreography")
    val choreography: String? = null,

    @SerializedName("writer")
    val writer: String? = null,

    @SerializedName("director")
    val director: String? = null,

    @SerializedName("producer")
    val producer: String? = null,

    @SerializedName("language_type")
    val languageType: String? = null,

    @SerializedName("rating_type")
    val ratingType: String? = null,

    @JsonAdapter(LenientFloatAdapter::class)
    @SerializedName("movie_rating")
    val movieRating: Float? = null,

    ) : Parcelable
