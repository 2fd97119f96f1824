/*
 * Region model that Gson parses through RegionDeserializer. getField reads a value by its key
 * name.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RegionDeserializer::class)
@StabilityInferred(parameters = 0)
data class Region(
    var rg: String? = "",
    var rg_H: String? = "",
    var rs: List<RegionData>? = emptyList(),
    var t: String? = "",
    var icon: String? = "",
    var extraFields: Map<String, String> = mutableMapOf()
){
    /**
     * The keys rg, rg_H, t and icon return their own properties. rs has no case here, so "rs" is
     * looked up in extraFields.
     */
    fun getField(key: String): String? {
        return when (key) {
            "rg"   -> rg
            "rg_H" -> rg_H
            "t" -> t
            "icon" -> icon
            else   -> extraFields[key]
        }
    }
}
