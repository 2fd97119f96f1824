/*
 * Region row whose Gson parsing goes through RegionDataDeserializer. It has nine named string
 * properties, and extraFields holds every other key.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RegionDataDeserializer::class)
@StabilityInferred(parameters = 0)
data class RegionData(
    var LPRC: String? = "",
    var a: String? = "",
    var a_H: String? = "",
    var cl: String? = "",
    var t:String? = "",
    var tl:String? = "",
    var tlpr:String? = "",
    var vs: String? = "",
    var vsch: String? = "",
    var extraFields: Map<String, String?> = mutableMapOf()
) {
    /**
     * Each of the nine knownKeys of the deserializer returns its own property. Any other key is
     * looked up in extraFields and gives null if absent.
     */
    fun getField(key: String): String? {
        return when (key) {
            "a" -> a
            "a_H" -> a_H
            "LPRC" -> LPRC
            "cl" -> cl
            "vs" -> vs
            "vsch" -> vsch
            "t" -> t
            "tl" -> tl
            "tlpr" -> tlpr
            else   -> extraFields[key]
        }
    }
}
