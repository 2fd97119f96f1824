package com.velsalin.fireworklibrary

/**
 * What a host is given of each video of the server feed.
 */
data class VideoMetaData(
    val encoded_id: String,
    val caption: String?,
    val creator: Creator?,
    val web_share_url: String?,
    val likes_count: Int,
    val views_count: Int,
    val thumbnail_url: String?,
    val frameless: Boolean,
    val action_type: String?,
    val badge: String?,
    val variant: String?,
    val vast_tag: String?
)
