/*
 * Holds a list of raw Gson JsonObject entries and two nullable strings that default to empty.
 */
package com.velvino.core.config.model

import com.google.gson.JsonObject

data class Bellwether(

    var cs: List<JsonObject> = emptyList() ,
    var t: String? = "",
    var uts: String? = "",
)
