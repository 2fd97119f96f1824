package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class MarginItemDeserializer : JsonDeserializer<MarginItem> {
    /**
     * Keys read into named fields below. A key added there must also go here, or it is copied into
     * others as well.
     */
    private val knownKeys = setOf("id", "n","n_H", "c", "s", "s_id", "ab", "rg", "lp","lp_H", "a","a2", "lv", "vm", "c2","lp2","lp2_H","lp2v","vmp","cpr1","cpr2")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MarginItem {
        // Throws unless the element is a JSON object.
        val jsonObject = json.asJsonObject

        val others = mutableMapOf<String, String?>()
        for ((key, value) in jsonObject.entrySet()) {
            // Unknown keys are kept as strings, e.g. "x": 5 gives "5"; explicit JSON null stays
            // null. A nested object or array value can make asString throw.
            if (key !in knownKeys) {
                others[key] = if (value.isJsonNull) null else value.asString
            }
        }

        // A missing key yields null for that field.
        return MarginItem(
            id= jsonObject.get("id")?.takeUnless { it.isJsonNull }?.asString,
            n= jsonObject.get("n")?.takeUnless { it.isJsonNull }?.asString,
            nH= jsonObject.get("n_H")?.takeUnless { it.isJsonNull }?.asString,
            c= jsonObject.get("c")?.takeUnless { it.isJsonNull }?.asString,
            s= jsonObject.get("s")?.takeUnless { it.isJsonNull }?.asString,
            sId= jsonObject.get("s_id")?.takeUnless { it.isJsonNull }?.asString,
            ab= jsonObject.get("ab")?.takeUnless { it.isJsonNull }?.asString,
            rg= jsonObject.get("rg")?.takeUnless { it.isJsonNull }?.asString,
            lp= jsonObject.get("lp")?.takeUnless { it.isJsonNull }?.asString,
            lpH= jsonObject.get("lp_H")?.takeUnless { it.isJsonNull }?.asString,
            a= jsonObject.get("a")?.takeUnless { it.isJsonNull }?.asString,
            a2= jsonObject.get("a2")?.takeUnless { it.isJsonNull }?.asString,
            lv= jsonObject.get("lv")?.takeUnless { it.isJsonNull }?.asString,
            vm= jsonObject.get("vm")?.takeUnless { it.isJsonNull }?.asString,
            c2 = jsonObject.get("c2")?.takeUnless { it.isJsonNull }?.asString,
            lp2= jsonObject.get("lp2")?.takeUnless { it.isJsonNull }?.asString,
             lp2H= jsonObject.get("lp2_H")?.takeUnless { it.isJsonNull }?.asString,
             lp2v= jsonObject.get("lp2v")?.takeUnless { it.isJsonNull }?.asString,
            vmp = jsonObject.get("vmp")?.takeUnless { it.isJsonNull }?.asString,
            cpr1 = jsonObject["cpr1"]?.takeUnless { it.isJsonNull }?.asString,
            cpr2 = jsonObject["cpr2"]?.takeUnless { it.isJsonNull }?.asString,
            extraFields = others.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()
        )
    }
}
