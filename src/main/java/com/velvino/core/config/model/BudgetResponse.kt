/*
 * Maps a budget JSON payload read through Gson, with every field nullable.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys keep these
 * values.
 */
data class BudgetResponse(
    @SerializedName("data")
    var data: List<BudgetItem>? = listOf(),
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("show_votes")
    var showVotes: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("title_hi")
    var titleHi: String? = "",
    @SerializedName("type")
    var type: String? = ""
)
