/*
 * Groups items under an optional label; a new instance starts with an empty item list.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class MarginData(
    @SerializedName(value = "label")
    var label: String? = null,
    @SerializedName(value = "items")
    var items: ArrayList<MarginItem> = arrayListOf()
)
