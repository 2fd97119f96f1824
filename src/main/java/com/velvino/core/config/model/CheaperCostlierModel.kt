/*
 * Wraps the "cheapercostlier" JSON object for Gson.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class CheaperCostlierModel(
    @SerializedName("cheapercostlier") var cheapercostlier: Cheapercostlier? = Cheapercostlier()
)
