/*
 * Holds optional string settings that Gson builds through PDeserializer, with keys outside the
 * named properties kept in extraFields. getField looks up either kind by key string.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(PDeserializer::class)
data class P(
    val LPR: String? = "",
    val LPRC: String? = "",
    val LPRCLS: String? = "",
    val a: String? = "",
    val chl: String? = "",
    val cl: String? = "",
    val cst: String? = "",
    val hps: String? = "",
    val hpsls: String? = "",
    val l: String? = "",
    val p: String? = "",
    val r: String? = "",
    val tl: String? = "",
    val extraFields: Map<String, String> = mutableMapOf() // For any unknown fields
) {
    /**
     * A null or missing value yields defaultValue, e.g. getField("cl") with cl null returns "".
     * Keys match case-sensitively, so "lpr" falls through to extraFields.
     */
    fun getField(key: String, defaultValue: String = ""): String? {
        return when (key) {
            "LPR" -> LPR ?: defaultValue
            "LPRC" -> LPRC ?: defaultValue
            "LPRCLS" -> LPRCLS ?: defaultValue
            "a" -> a ?: defaultValue
            "chl" -> chl ?: defaultValue
            "cl" -> cl ?: defaultValue
            "cst" -> cst ?: defaultValue
            "hps" -> hps ?: defaultValue
            "hpsls" -> hpsls ?: defaultValue
            "l" -> l ?: defaultValue
            "p" -> p ?: defaultValue
            "r" -> r ?: defaultValue
            "tl" -> tl ?: defaultValue
            else -> extraFields[key] ?: defaultValue
        }
    }
}
