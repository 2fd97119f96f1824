/*
 * Maps the capitalised JSON key Schedule onto a nullable ScheduleDto.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class ScheduleWrapperDto(
    @SerializedName("Schedule") val schedule: ScheduleDto?
)
