/*
 * A newsletter entry: subscribed defaults to false, and description and image are optional.
 */
package com.velvino.core.ui.newsletter

data class Newsletter(
    val id: String,
    val title: String,
    val description: String? = null,
    val subscribed: Boolean = false,
    val imageUrl: String? = null,
)
