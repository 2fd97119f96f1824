package com.velvino.core.Photos.dto

import java.io.Serializable

/**
 * One photo of an album. The album screens set itemType and position on it before paging.
 */
data class Photos(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var source: String? = null,
    var fullimage: String? = null,
    var link: String? = null,
    var itemType: Int = 0,
    var position: Int = 0,
) : Serializable
