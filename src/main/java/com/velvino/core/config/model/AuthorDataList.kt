/*
 * Holds a name and url pair that Gson fills from the JSON keys name and url, each defaulting to an
 * empty string.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class AuthorDataList(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("url")
    var url: String? = ""
)
