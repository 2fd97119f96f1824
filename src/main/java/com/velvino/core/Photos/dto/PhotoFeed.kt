/*
 * Holds one page of photo feed items with a total count kept as a string.
 */
package com.velvino.core.Photos.dto

data class PhotoFeed(
    var total: String? = "",
    var results: List<PhotoFeedItem>? = ArrayList()
)
