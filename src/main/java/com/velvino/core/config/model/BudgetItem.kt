/*
 * Gson fills each property from the JSON key named in its SerializedName annotation, and every
 * field is nullable with an empty or zero default.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class BudgetItem(
    @SerializedName("desc") var desc: String? = "",
    @SerializedName("full") var full: String? = "",
    @SerializedName("thumb") var thumb: String? = "",
    @SerializedName("vote_avg") var voteAvg: String? = "",
    @SerializedName("vote_avg_poll") var voteAvgPoll: Int? = 0,
    @SerializedName("vote_count") var voteCount: String? = "",
)
