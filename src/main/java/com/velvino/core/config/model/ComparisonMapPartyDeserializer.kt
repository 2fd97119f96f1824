/*
 * Builds a ComparisonMapParty from a JSON object. The twelve known keys are read into their
 * properties, and every other key is copied into extraFields. A known key that is missing or JSON
 * null becomes an empty string, while an unknown key holding JSON null stays null.
 */
package com.velvino.core.config.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ComparisonMapPartyDeserializer : JsonDeserializer<ComparisonMapParty> {

    /**
     * Must match the keys read below. A key that is read below but missing here would also be
     * copied into extraFields.
     */
    private val knownKeys = setOf(
        "a", "a_H", "a_M", "brk", "brk_H", "brk_M", "cl",
        "HLPR", "LPR", "LPRC", "LPRCLS", "prj"
    )

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ComparisonMapParty {
        // Throws if the input is not a JSON object, such as an array or a bare string.
        val obj = json.asJsonObject
        val extraFields = mutableMapOf<String, String?>()

        for ((key, element) in obj.entrySet()) {
            if (key !in knownKeys) {
                // A number is kept as text, so {"x": 5} stores "5". A nested object throws here.
                extraFields[key] = if (element.isJsonNull) null else element.asString
            }
        }

        return ComparisonMapParty(
            a = obj.get("a")?.takeUnless { it.isJsonNull }?.asString ?: "",
            aH = obj.get("a_H")?.takeUnless { it.isJsonNull }?.asString ?: "",
            aM = obj.get("a_M")?.takeUnless { it.isJsonNull }?.asString ?: "",
            brk = obj.get("brk")?.takeUnless { it.isJsonNull }?.asString ?: "",
            brkH = obj.get("brk_H")?.takeUnless { it.isJsonNull }?.asString ?: "",
            brkM = obj.get("brk_M")?.takeUnless { it.isJsonNull }?.asString ?: "",
            cl = obj.get("cl")?.takeUnless { it.isJsonNull }?.asString ?: "",
            hLPR = obj.get("HLPR")?.takeUnless { it.isJsonNull }?.asString ?: "",
            lPR = obj.get("LPR")?.takeUnless { it.isJsonNull }?.asString ?: "",
            lPRC = obj.get("LPRC")?.takeUnless { it.isJsonNull }?.asString ?: "",
            lPRCLS = obj.get("LPRCLS")?.takeUnless { it.isJsonNull }?.asString ?: "",
            prj = obj.get("prj")?.takeUnless { it.isJsonNull }?.asString ?: "",
            extraFields = extraFields
        )
    }
}
