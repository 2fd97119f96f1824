/*
 * Holds one author's profile as read from JSON by Gson, with no logic of its own. Fields with
 * @SerializedName take their value from the snake_case or lowercase key given there, and the rest
 * match by property name. Every field is nullable, so callers must handle null for any of them.
 */
package com.velvino.core.ui.authordetail.models

import com.google.gson.annotations.SerializedName

/**
 * Because sourceId has no default, Kotlin generates no no-arg constructor. Gson then creates
 * instances without running this constructor, so a key missing from the JSON leaves its field null
 * rather than "" or 0.
 */
data class AuthorDetailData(

    val description: String? = "",

    val designation: String? = "",

    @SerializedName("display_name")
    val displayName: String? = "",

    val dob: String? = "",

    @SerializedName("email_id")
    val emailId: String? = "",

    val facebook: String? = "",

    @SerializedName("full_name")
    val fullName: String? = "",

    val gender: String? = "",

    @SerializedName("google_plus")
    val googlePlus: String? = "",

    @SerializedName("hindidescription")
    val hindiDescription: String? = "",

    @SerializedName("hindidesignation")
    val hindiDesignation: String? = "",

    @SerializedName("hindiname")
    val hindiName: String? = "",

    val instagram: String? = "",

    val linkedin: String? = "",

    @SerializedName("meta_author_desc")
    val metaAuthorDesc: String? = "",

    @SerializedName("meta_author_sitemap")
    val metaAuthorSitemap: String? = "",

    @SerializedName("meta_author_title")
    val metaAuthorTitle: String? = "",

    @SerializedName("meta_user_note")
    val metaUserNote: String? = "",

    @SerializedName("primary_site_url")
    val primarySiteUrl: String? = "",

    val rss: String? = "",

    val slug: String? = "",

    @SerializedName("source_id")
    val sourceId: Int?,

    @SerializedName("source_name")
    val sourceName: String? = "",

    val thumbnail: String? = "",

    val twitter: String? = "",

    val type: String? = "",

    @SerializedName("verified_user")
    val verifiedUser: Int? = 0,

    val website: String? = ""
)
