/*
 * Gson model of per-format stream addresses, where each field is nullable when the JSON omits it.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class AllFileFormatsDto(
    @SerializedName("mp3") val mp3: String? = null,
    @SerializedName("ios") val ios: String?,
    @SerializedName("http") val http: String?
)
