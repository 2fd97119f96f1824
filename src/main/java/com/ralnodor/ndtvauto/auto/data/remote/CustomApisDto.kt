/*
 * Gson wrapper for the config's list of custom API entries, which may be null.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class CustomApisDto(
    @SerializedName("api") val api: List<ApiEntryDto>?
)
