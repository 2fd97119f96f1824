package com.velvino.core.config.model

// Property names double as the JSON keys read by Gson.
data class C(
    var a: String? = "",
    var cl: String? = "",
    var id: String? = "",
    var lp: String? = "",
    var mk: String? = "",
    var n: String? = "",
    var prdic: String? = "",
    var s: String? = ""
)
