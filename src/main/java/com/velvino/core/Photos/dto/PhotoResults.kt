package com.velvino.core.Photos.dto

import java.io.Serializable

/**
 * An album's detail: its own fields and its photos.
 */
data class PhotoResults(
    var id: String? = null,
    var title: String? = null,
    var category: String? = null,
    var count: String? = null,
    var pubDate: String? = null,
    var link: String? = null,
    var domain: String? = null,
    var photos: ArrayList<Photos>? = null,
) : Serializable
