/*
 * Holds one author's profile fields as an immutable-by-default value that @Parcelize makes
 * Parcelable, so instances can be written to and rebuilt from a Parcel.
 */
package com.velvino.core.config.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with an empty-string or false default; isHeader, headerText, type and
 * slug_promo_image are var, so they can change after construction.
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class Author(
    val id: String? = "",
    val name: String? = "",
    val slug: String? = "",
    val designation: String? = "",
    val by_line_html: String? = "",
    val display_name: String? = "",
    val thumbnail: String? = "",
    val primary_site_id: String? = "",
    var isHeader: Boolean? = false,
    var headerText: String? = "",
    var type: String? = "",
    val description: String? = "",
    val hindidescription: String? = "",
    val hindidesignation: String? = "",
    var slug_promo_image: String? = ""
) : Parcelable
