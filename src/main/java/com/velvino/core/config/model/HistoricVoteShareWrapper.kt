/*
 * Maps the short JSON keys to a state name and lists of party vote shares.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class HistoricVoteShareWrapper(
    @SerializedName("s") val state: String,
    @SerializedName("a") val analysis: Map<String, List<PartyVoteShare>>
)
