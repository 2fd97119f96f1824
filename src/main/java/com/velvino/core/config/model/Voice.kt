/*
 * Gson model of one voice entry, where id, name and image may be null.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class Voice(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null
)
