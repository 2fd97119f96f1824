package com.velvino.core.config.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PDeserializer : JsonDeserializer<P> {

    // Known keys that have dedicated fields in P
    private val knownKeys = setOf("LPR", "LPRC", "LPRCLS", "a", "chl", "cl", "cst", "hps", "hpsls", "l", "p", "r", "tl")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): P {
        // Throws unless the element is a JSON object.
        val jsonObject = json.asJsonObject

        // Collect all remaining keys
        val dynamicParties = mutableMapOf<String, String?>()
        // Keys read below must also be in knownKeys, or they are copied here too.
        jsonObject.entrySet().forEach { (key, value) ->
            if (key !in knownKeys) {
                // JSON null stays null; numbers and booleans become strings.
                dynamicParties[key] = if (value.isJsonNull) null else value.asString
            }
        }

        // Positional: order must match P's constructor. Absent keys become "".
        return P(
            jsonObject.get("LPR")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("LPRC")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("LPRCLS")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("a")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("chl")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("cl")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("cst")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("hps")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("hpsls")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("l")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("p")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("r")?.takeUnless { it.isJsonNull }?.asString ?: "",
            jsonObject.get("tl")?.takeUnless { it.isJsonNull }?.asString ?: "",
            dynamicParties.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        )
    }
}
