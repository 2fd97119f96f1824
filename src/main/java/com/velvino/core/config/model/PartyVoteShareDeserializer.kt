/*
 * Turns a JSON object into a PartyVoteShare. The six keys in knownKeys fill fixed constructor
 * arguments by position. Every other key is copied, as a string, into a map that is passed last.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class PartyVoteShareDeserializer : JsonDeserializer<PartyVoteShare> {
    /**
     * These keys are left out of the extra-field map, because each already has its own constructor
     * argument.
     */
    private val knownKeys = setOf("a", "a_H", "vs", "vsch", "v1", "cl")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PartyVoteShare {
        val obj = json.asJsonObject
        // Keys not mapped to a declared property are kept as extra fields
        val dynamicFields = mutableMapOf<String, String?>()
        for ((key, value) in obj.entrySet()) {
            if (!knownKeys.contains(key)) {
                // A JSON null is stored as a Kotlin null. Any other value goes through asString,
                // so the number 5 is stored as "5".
                dynamicFields[key] = if (value.isJsonNull) null else value.asString
            }
        }
        // Returns null both for a missing key and for an explicit JSON null.
        fun str(key: String) = obj.get(key)?.takeUnless { it.isJsonNull }?.asString
        return PartyVoteShare(
            obj["a"].asString ?: "",
            str("a_H"),
            obj["vs"].asString,
            str("vsch"),
            str("v1"),
            str("cl"),
            dynamicFields
        )
    }
}
