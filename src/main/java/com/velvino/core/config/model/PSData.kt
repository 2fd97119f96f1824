/*
 * Gson model for the "ts" string and the "p" map of PartyData, kept in JSON key order.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class PSData(

    @SerializedName("ts") val ts: String? = "",
    @SerializedName("p") val p: LinkedHashMap<String, PartyData>? = null
)
