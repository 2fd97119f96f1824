/*
 * Gson mapping of a reply holding a total, kept as a string, and a results list.
 */
package com.velvino.auto.model

import com.google.gson.annotations.SerializedName

data class ListResponse (
    @SerializedName("total") val total : String,
    @SerializedName("results") val results : List<Result>

)
