package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

/**
 * A shows listing; results is null when the JSON omits it.
 */
data class ShowsResponseDto(
    @SerializedName("results") val results: List<ShowDto>?
)
