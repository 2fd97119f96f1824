/*
 * Builds a RegionData from a JSON object. The nine known keys go to their matching properties, and
 * every other key's value is copied as a string into extraFields. All named properties may come
 * out null.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class RegionDataDeserializer : JsonDeserializer<RegionData> {
    /**
     * This set must match the cases in RegionData.getField. A key listed here but not there would
     * read back as null.
     */
    private val knownKeys = setOf("LPRC", "a", "a_H", "cl", "vs", "vsch", "t", "tl", "tlpr")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RegionData {
        val obj = json.asJsonObject
        // Keys not mapped to a declared property are kept as extra fields
        val dynamicFields = mutableMapOf<String, String?>()
        for ((key, value) in obj.entrySet()) {
            if (!knownKeys.contains(key)) {
                // An explicit JSON null is stored as a null entry, so getField gives the same
                // result as for an absent key.
                dynamicFields[key] = if (value.isJsonNull) null else value.asString
            }
        }
        // Turns both a missing key and a JSON null into null.
        fun str(key: String) = obj.get(key)?.takeUnless { it.isJsonNull }?.asString
        return RegionData(
            LPRC = str("LPRC"),
            a = str("a"),
            a_H  = str("a_H"),
            cl   = str("cl"),
            vs = str("vs"),
            vsch = str("vsch"),
            t = str("t"),
            tl = str("tl"),
            tlpr = str("tlpr"),
            extraFields = dynamicFields
        )
    }
}
