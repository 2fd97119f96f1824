/*
 * Gson wrapper for a response whose voices array may be absent.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class VoiceListResponse(
    @SerializedName("voices") val voices: List<Voice>? = null
)
