/*
 * Gson-bound container pairing a total count with a list of VideoMetadata entries.
 */
package com.velvino.core.analytics

import com.google.gson.annotations.SerializedName

data class VideoDetail(
    @SerializedName("total")
    val total: Int,
    @SerializedName("results")
    val results: List<VideoMetadata>
)
