/*
 * Holds the item list and publish date read from JSON.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * The all-default constructor leaves item as an empty list when the key is absent.
 */
data class Cheapercostlier(
    @SerializedName("item")
    var item: ArrayList<Item> = arrayListOf(),
    @SerializedName("publishdate")
    var publishdate: String? = null
)
