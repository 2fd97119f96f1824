/*
 * Gson builds a Stronghold from a JSON object: five fixed keys fill named string properties, and
 * every other key goes into extraFields, except keys whose value is JSON null.
 */
package com.velvino.core.config.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Custom deserializer for Stronghold: reads the fixed properties and collects every
 * other key into a separate map of string values.
 */
class StrongholdDeserializer : JsonDeserializer<Stronghold> {
    private val knownKeys = setOf("cl", "lp", "partycount", "change", "totalStrongholdSeats")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Stronghold {
        val jObj = json.asJsonObject
        val others = mutableMapOf<String, String?>()
        
        for ((key, value) in jObj.entrySet()) {
            if (!knownKeys.contains(key)) {
                // Extra values must be JSON primitives or null, because asString reads them; nulls
                // are kept here and filtered out when extraFields is built.
                others[key] = if (value.isJsonNull) null else value.asString
            }
        }

        // A missing key and a JSON null both yield null.
        fun str(key: String) = jObj.get(key)?.takeUnless { it.isJsonNull }?.asString
        return Stronghold(
            cl = str("cl"),
            lp = str("lp"),
            partycount = str("partycount"),
            change = str("change"),
            totalStrongholdSeats = str("totalStrongholdSeats"),
            extraFields = others.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()
        )
    }
}
