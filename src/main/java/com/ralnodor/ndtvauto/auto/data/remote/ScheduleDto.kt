package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

// ----- Schedule (inner) -----
data class ScheduleDto(
    @SerializedName("title") val title: String?,
    @SerializedName("program") val program: ProgramDto?
)
