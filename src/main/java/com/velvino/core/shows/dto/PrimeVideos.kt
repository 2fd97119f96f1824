/*
 * Gson model pairing a text total with a results array of nullable video items.
 */
package com.velvino.core.shows.dto

import com.google.gson.annotations.SerializedName
import com.velvino.core.video.dto.VideoItem

data class PrimeVideos(
    var total: String? = "",
    @SerializedName("results")
    var videoList: List<VideoItem?>? = mutableListOf<VideoItem?>(),
)
