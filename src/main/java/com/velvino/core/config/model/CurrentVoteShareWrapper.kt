/*
 * Gson model that maps JSON keys "s", "a" and "uts" onto the state, the party shares and uts.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class CurrentVoteShareWrapper(
    @SerializedName("s")
    val state:String? = "",
    @SerializedName("a")
    val parties:List<PartyVoteShare>,
    @SerializedName("uts")
    val uts:String? = ""
)
