/*
 * Gson model with nine string fields and one ComparisonMapParty list; each is nullable and
 * reassignable, with an empty default.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class Dtype(
    @SerializedName("ab")
    var ab: String? = "",
    @SerializedName("hf")
    var hf: String? = "",
    @SerializedName("p")
    var p: List<ComparisonMapParty>? = listOf(),
    @SerializedName("s")
    var s: String? = "",
    @SerializedName("s_H")
    var sH: String? = "",
    @SerializedName("t")
    var t: String? = "",
    @SerializedName("tl")
    var tl: String? = "",
    @SerializedName("tr")
    var tr: String? = "",
    @SerializedName("ts")
    var ts: String? = "",
    @SerializedName("uts")
    var uts: String? = ""
)
