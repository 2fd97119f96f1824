/*
 * Gson model for one party entry's "cl" and "gl" strings, defaulting to empty.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class PartyData(
    @SerializedName("cl") val cl: String? = "",
    @SerializedName("gl") val gl: String? = ""
)
