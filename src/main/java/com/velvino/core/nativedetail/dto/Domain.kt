/*
 * Immutable pair of a name and a URL, compared by value.
 */
package com.velvino.core.nativedetail.dto

data class Domain(
    val name: String,
    val url: String
)
