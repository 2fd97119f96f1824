/*
 * Holds one show's text and image fields plus a header flag, with every field defaulted.
 */
package com.velvino.core.shows.dto

/**
 * The string fields default to empty strings but still accept null.
 */
data class PrimeShowItem(
    var id: String? = "",
    var name: String? ="",
    var slug: String? ="",
    var image: String? = "",
    var full_image: String? = "",
    var description: String? = "",

    var link: String? = "",
    var isHeader:Boolean = false,
    val hindi_name:String? = ""
)
