/*
 * Holds one item as nullable strings bound to short JSON keys, plus a map for keys outside that
 * fixed set. The key-based lookup gives callers one way to read any field by its JSON key. A known
 * key always returns its property, even when that property is null, so only unknown keys ever
 * reach the map. Keys must match exactly: "n_H" returns nH, while "nH" is looked up in the map.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson converts this type through the adapter class named here instead of its reflective field
 * binding, so how the serialized names and the extra-field map get filled depends on that adapter.
 */
@JsonAdapter(MarginItemDeserializer::class)
data class MarginItem(

    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "n")
    var n: String? = null,
    @SerializedName(value = "n_H")
    var nH: String? = null,
    @SerializedName(value = "c")
    var c: String? = null,
    @SerializedName(value = "s")
    var s: String? = null,
    @SerializedName(value = "s_id")
    var sId: String? = null,
    @SerializedName(value = "ab")
    var ab: String? = null,
    @SerializedName(value = "rg")
    var rg: String? = null,
    @SerializedName(value = "lp")
    var lp: String? = null,
    @SerializedName(value = "lp_H")
    var lpH: String? = null,
    @SerializedName(value = "a")
    var a: String? = null,
    @SerializedName(value = "a2")
    var a2: String? = null,
    @SerializedName(value = "lv")
    var lv: String? = null,
    @SerializedName(value = "vm")
    var vm: String? = null,
    @SerializedName(value = "c2")
    var c2: String? = null,
    @SerializedName(value = "lp2")
    var lp2: String? = null,
    @SerializedName(value = "lp2_H")
    var lp2H: String? = null,
    @SerializedName(value = "lp2v")
    var lp2v: String? = null,
    @SerializedName(value = "vmp")
    var vmp: String? = null,
    @SerializedName(value = "cpr1")
    var cpr1: String? = null,
    @SerializedName(value = "cpr2")
    var cpr2: String? = null,
    var extraFields: MutableMap<String, String> = mutableMapOf()
) {
    // Looks up a known field by its JSON key, falling back to the extra fields
    fun getField(key: String): String? = when (key) {
        "id" -> id
        "n" -> n
        "n_H" -> nH
        "c" -> c
        "s" -> s
        "s_id" -> sId
        "ab" -> ab
        "rg" -> rg
        "lp" -> lp
        "lp_H" -> lpH
        "a" -> a
        "a2" -> a2
        "lv" -> lv
        "vm" -> vm
        "c2" -> c2
        "lp2" -> lp2
        "lp2_H" -> lp2H
        "lp2v" -> lp2v
        "vmp" -> vmp
        "cpr1" -> cpr1
        "cpr2" -> cpr2
        else -> extraFields[key]
    }
}
