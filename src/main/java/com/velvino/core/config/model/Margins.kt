/*
 * Holds margin data: the cs list of MarginData read from JSON key cs, plus an uts string.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Margins (
    @SerializedName("cs")
    var cs: ArrayList<MarginData> = ArrayList(),
    var uts: String? = ""
)
