/*
 * Builds a P from a JSON object with Gson: the thirteen fixed keys fill P's constructor in order,
 * and every other key with a non-null value goes into the trailing string map.
 */
package com.velvino.core.config.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PDeserializer : JsonDeserializer<P> {

    // Known keys that have dedicated fields in P
    private val knownKeys = setOf("LPR", "LPRC", "LPRCLS", "a", "chl", "cl", "cst", "hps", "hpsls", "l", "p", "r", "tl")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): P {
        // Gson throws here if the element is not a JSON object.
        val jsonObject = json.asJsonObject

        // Collect all remaining keys
        val dynamicParties = mutableMapOf<String, String?>()
        jsonObject.entrySet().forEach { (key, value) ->
            if (key !in knownKeys) {
                // JSON nulls are kept only until mapNotNull drops them, so {"x": null} adds no x
                // entry.
                dynamicParties[key] = if (value.isJsonNull) null else value.asString
            }
        }

        // A missing key and a JSON null both give "", so an absent "tl" passes "" to P.
        fun str(key: String) = jsonObject.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
        return P(
            str("LPR"),
            str("LPRC"),
            str("LPRCLS"),
            str("a"),
            str("chl"),
            str("cl"),
            str("cst"),
            str("hps"),
            str("hpsls"),
            str("l"),
            str("p"),
            str("r"),
            str("tl"),
            dynamicParties.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        )
    }
}
