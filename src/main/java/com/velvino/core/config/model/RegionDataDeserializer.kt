package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class RegionDataDeserializer : JsonDeserializer<RegionData> {
    /**
     * Keep in step with RegionData.getField. Any listed key is parsed only into its own property,
     * never into extraFields.
     */
    private val knownKeys = setOf("LPRC", "a", "a_H", "cl", "vs", "vsch", "t", "tl", "tlpr")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RegionData {
        val obj = json.asJsonObject
        // Keys not mapped to a declared property are kept as extra fields
        val dynamicFields = mutableMapOf<String, String?>()
        for ((key, value) in obj.entrySet()) {
            if (!knownKeys.contains(key)) {
                // A JSON null is stored as a null entry, so the key is present but reads as null.
                // A nested object or array value makes asString throw.
                dynamicFields[key] = if (value.isJsonNull) null else value.asString
            }
        }
        // Absent keys give null, not the empty-string defaults, because every argument is passed
        // explicitly.
        return RegionData(
            LPRC = obj["LPRC"]?.takeUnless { it.isJsonNull }?.asString,
            a = obj["a"]?.takeUnless { it.isJsonNull }?.asString,
            a_H  = obj["a_H"]?.takeUnless { it.isJsonNull }?.asString,
            cl   = obj["cl"]?.takeUnless { it.isJsonNull }?.asString,
            vs = obj["vs"]?.takeUnless { it.isJsonNull }?.asString,
            vsch = obj["vsch"]?.takeUnless { it.isJsonNull }?.asString,
            t = obj["t"]?.takeUnless { it.isJsonNull }?.asString,
            tl = obj["tl"]?.takeUnless { it.isJsonNull }?.asString,
            tlpr = obj["tlpr"]?.takeUnless { it.isJsonNull }?.asString,
            extraFields = dynamicFields
        )
    }
}
