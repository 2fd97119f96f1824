/*
 * Turns one JSON object into a MarginItem for Gson. Each key in knownKeys is read as a nullable
 * string into its own constructor argument. Every other key with a non-null value is kept as text
 * in extraFields, so unlisted fields survive parsing.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class MarginItemDeserializer : JsonDeserializer<MarginItem> {
    /**
     * These keys map to named properties; a key passed to the constructor but not listed here
     * would also be copied into extraFields.
     */
    private val knownKeys = setOf("id", "n","n_H", "c", "s", "s_id", "ab", "rg", "lp","lp_H", "a","a2", "lv", "vm", "c2","lp2","lp2_H","lp2v","vmp","cpr1","cpr2")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MarginItem {
        val jsonObject = json.asJsonObject

        val others = mutableMapOf<String, String?>()
        for ((key, value) in jsonObject.entrySet()) {
            if (key !in knownKeys) {
                // A JSON null is stored as null here and dropped later by mapNotNull, so {"x":
                // null} leaves no x entry in extraFields.
                others[key] = if (value.isJsonNull) null else value.asString
            }
        }

        fun str(key: String) = jsonObject.get(key)?.takeUnless { it.isJsonNull }?.asString
        return MarginItem(
            id= str("id"),
            n= str("n"),
            nH= str("n_H"),
            c= str("c"),
            s= str("s"),
            sId= str("s_id"),
            ab= str("ab"),
            rg= str("rg"),
            lp= str("lp"),
            lpH= str("lp_H"),
            a= str("a"),
            a2= str("a2"),
            lv= str("lv"),
            vm= str("vm"),
            c2 = str("c2"),
            lp2= str("lp2"),
             lp2H= str("lp2_H"),
             lp2v= str("lp2v"),
            vmp = str("vmp"),
            cpr1 = str("cpr1"),
            cpr2 = str("cpr2"),
            extraFields = others.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()
        )
    }
}
