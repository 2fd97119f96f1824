/*
 * Gson model of the top-level config: two version strings, navigation entries and custom API
 * entries, all nullable.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class AutoConfigDto(
    @SerializedName("cversion") val cversion: String?,
    @SerializedName("aversion") val aversion: String?,
    @SerializedName("navigation") val navigation: List<NavigationDto>?,
    @SerializedName("customapis") val customApis: CustomApisDto?
)
