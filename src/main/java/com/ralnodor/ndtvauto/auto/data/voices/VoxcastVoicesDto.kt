package com.ralnodor.ndtvauto.auto.data.voices

import com.google.gson.annotations.SerializedName

/** Wrapper DTO for the voices list response. All fields nullable for tolerance. */
data class VoxcastVoicesDto(
    @SerializedName("voices") val voices: List<VoxcastVoiceDto>?,
)
