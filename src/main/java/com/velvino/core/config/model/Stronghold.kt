/*
 * Gson model for one stronghold record: five named string properties plus a mutable string map,
 * extraFields, with getField reading either one by key.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.JsonAdapter

/**
 * Gson hands this type to StrongholdDeserializer rather than using reflective field mapping.
 */
@JsonAdapter(StrongholdDeserializer::class)
data class Stronghold(
    var cl: String? = "",
    var lp: String? = "",
    var partycount: String? = "",
    var change: String? = "",
    var totalStrongholdSeats: String? = "",
    var extraFields: MutableMap<String, String> = mutableMapOf<String, String>()
) {

    // Known fields first, then anything collected in extraFields
    fun getField(key: String, default: String = ""): String? {
        // Never returns null despite String?, because a null property or a missing map key yields
        // default; for example, getField("seats") with no such entry returns "".
        return when (key) {
            "cl" -> cl ?: default
            "lp" -> lp ?: default
            "partycount" -> partycount ?: default
            "change" -> change ?: default
            "totalStrongholdSeats" -> totalStrongholdSeats ?: default
            else -> extraFields[key] ?: default
        }
    }
}
