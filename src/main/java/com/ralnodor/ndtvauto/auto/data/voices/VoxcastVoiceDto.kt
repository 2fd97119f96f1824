package com.ralnodor.ndtvauto.auto.data.voices

import com.google.gson.annotations.SerializedName

/** A single voice entry. All fields nullable. */
data class VoxcastVoiceDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
)
