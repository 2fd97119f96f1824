/*
 * Gson deserializer that builds a Region from a JSON object, reading five known keys and keeping
 * every other non-null key as a string in extraFields.
 */
package com.velvino.core.config.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RegionDeserializer : JsonDeserializer<Region> {
    /**
     * These keys map to Region's own properties, and every other key becomes an extra field.
     */
    private val knownKeys = setOf(
        "rg",
        "rg_H",
        "rs",
        "t",
        "icon"
    )

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Region {
        val jsonObject = json.asJsonObject

        // Every key that is not a known region field is kept as extra data
        val custom = mutableMapOf<String, String?>()
        for ((key, value) in jsonObject.entrySet()) {
            if (key !in knownKeys) {
                // Null values stored here are dropped by mapNotNull below, so {"x": null} yields
                // no x entry.
                custom[key] = if (value.isJsonNull) null else value.asString
            }
        }

        // The TypeToken keeps the element type, so rs becomes RegionData objects rather than raw
        // maps.
        val rsType = object : TypeToken<List<RegionData>>() {}.type
        fun str(key: String) = jsonObject.get(key)?.takeUnless { it.isJsonNull }?.asString
        return Region(
            rg = str("rg"),
            rg_H = str("rg_H"),
            rs = jsonObject.get("rs")?.let { context.deserialize(it, rsType) },
            t = str("t"),
            icon = str("icon"),
            extraFields = custom.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        )
    }
}
