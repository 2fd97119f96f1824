/*
 * Describes the JSON response that Gson decodes into one ScheduleWrapper per NDTV channel, each
 * read from its spaced key.
 */
package com.velvino.auto.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a missing key can leave a non-null property null.
 */
data class NowShowingResponse(
    @SerializedName("NDTV 24x7")
    val NDTV24x7: ScheduleWrapper,
    @SerializedName("NDTV India")
    val NDTVIndia: ScheduleWrapper,
    @SerializedName("NDTV MPCG")
    val NDTVMPCG: ScheduleWrapper,
    @SerializedName("NDTV Rajasthan")
    val NDTVRajasthan: ScheduleWrapper,
    @SerializedName("NDTV Marathi")
    val NDTVMarathi: ScheduleWrapper
)
