/*
 * Holds one party's string values from a comparison map. Twelve fixed keys are properties, and any
 * other key goes into extraFields. Parsing goes through ComparisonMapPartyDeserializer, and
 * getField reads any value by its JSON key, so fixed and extra keys are looked up the same way.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ComparisonMapPartyDeserializer::class)
data class ComparisonMapParty(
    @SerializedName("a")
    var a: String? = "",
    @SerializedName("a_H")
    var aH: String? = "",
    @SerializedName("a_M")
    var aM: String? = "",
    @SerializedName("brk")
    var brk: String? = "",
    @SerializedName("brk_H")
    var brkH: String? = "",
    @SerializedName("brk_M")
    var brkM: String? = "",
    @SerializedName("cl")
    var cl: String? = "",
    @SerializedName("HLPR")
    var hLPR: String? = "",
    @SerializedName("LPR")
    var lPR: String? = "",
    @SerializedName("LPRC")
    var lPRC: String? = "",
    @SerializedName("LPRCLS")
    var lPRCLS: String? = "",
    @SerializedName("prj")
    var prj: String? = "",
    // Catch-all for any extra fields not in the known list
    var extraFields: Map<String, String?> = mutableMapOf()
) {
    /**
     * Looks up by JSON key, not by property name: getField("a_H") returns aH. A null property or a
     * missing extra key gives default, so the result is never null even though the return type
     * allows it.
     */
    fun getField(key: String, default: String = ""): String? {
        return when (key) {
            "a"      -> a      ?: default
            "a_H"    -> aH     ?: default
            "a_M"    -> aM     ?: default
            "brk"    -> brk    ?: default
            "brk_H"  -> brkH   ?: default
            "brk_M"  -> brkM   ?: default
            "cl"     -> cl     ?: default
            "HLPR"   -> hLPR   ?: default
            "LPR"    -> lPR    ?: default
            "LPRC"   -> lPRC   ?: default
            "LPRCLS" -> lPRCLS ?: default
            "prj"    -> prj    ?: default
            else     -> extraFields[key] ?: default
        }
    }
}
