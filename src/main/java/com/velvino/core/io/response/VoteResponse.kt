package com.velvino.core.io.response

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave response null despite its non-null type when the key is missing.
 */
data class VoteResponse(
    @SerializedName("response")
    val response: String
)
