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
            id= jsonObject.get("id")?.asString,
            n= jsonObject.get("n")?.asString,
            nH= jsonObject.get("n_H")?.asString,
            c= jsonObject.get("c")?.asString,
            s= jsonObject.get("s")?.asString,
            sId= jsonObject.get("s_id")?.asString,
            ab= jsonObject.get("ab")?.asString,
            rg= jsonObject.get("rg")?.asString,
            lp= jsonObject.get("lp")?.asString,
            lpH= jsonObject.get("lp_H")?.asString,
            a= jsonObject.get("a")?.asString,
            a2= jsonObject.get("a2")?.asString,
            lv= jsonObject.get("lv")?.asString,
            vm= jsonObject.get("vm")?.asString,
            c2 = jsonObject.get("c2")?.asString,
            lp2= jsonObject.get("lp2")?.asString,
             lp2H= jsonObject.get("lp2_H")?.asString,
             lp2v= jsonObject.get("lp2v")?.asString,
            vmp = jsonObject.get("vmp")?.asString,
            cpr1 = jsonObject["cpr1"]?.asString,
            cpr2 = jsonObject["cpr2"]?.asString,
            extraFields = others.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()
        )
    }
}
