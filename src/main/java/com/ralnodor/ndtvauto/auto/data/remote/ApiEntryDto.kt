/*
 * Gson model for one custom API entry: its type, a URL and optional extras such as disclaimer
 * text, each nullable.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class ApiEntryDto(
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("geturl") val getUrl: String? = null,
    @SerializedName("unsupported_audio_beeps") val unsupportedAudioBeeps: String? = null,
    @SerializedName("disclaimer_text") val disclaimerText: String? = null
)
