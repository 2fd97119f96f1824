package com.velsalin.fireworklibrary

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One video of a feed, as the feed endpoints send it. encoded_id, variant and video_type are
 * written back by the player and the SDK; reported and autoPlay are kept on the item itself.
 */
@Parcelize
data class Video(
    val id: String?,
    val badge: String?,
    val file_url: String?,
    val vast_tag: String?,
    val engagements_url: String?,
    val url: String?,
    var encoded_id: String,
    var video_type: String?,
    val caption: String?,
    var variant: String?,
    val creator: Creator?,
    val web_share_url: String?,
    val likes_count: Int,
    val views_count: Int,
    val duration: Float,
    val width: Int,
    val height: Int,
    val thumbnail_url: String?,
    val comments_count: Int,
    val reveal_type: String?,
    val hashtags: List<String>?,
    val action_type: String?,
    val action_url: String?,
    var reported: Boolean,
    var autoPlay: Boolean = false
) : Parcelable
