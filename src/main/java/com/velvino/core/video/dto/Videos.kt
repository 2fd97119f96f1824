/*
 * Gson model that pairs a total count with the "results" video list.
 */
package com.velvino.core.video.dto

import com.google.gson.annotations.SerializedName

data class Videos (
	 var total: Int = 0,
	 @SerializedName("results")var videoList: List<VideoItem>?
)
