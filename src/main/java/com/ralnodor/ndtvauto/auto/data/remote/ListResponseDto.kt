/*
 * Gson-mapped list response: a string total and result entries, both nullable.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class ListResponseDto(
    @SerializedName("total") val total: String?,
    @SerializedName("results") val results: List<ResultDto>?
)
