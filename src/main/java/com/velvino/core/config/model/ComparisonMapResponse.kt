/*
 * Wraps one Dtype under the key dtype, starting as a new Dtype.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class ComparisonMapResponse (
    @SerializedName("dtype")
    var dtype: Dtype? = Dtype()
)
