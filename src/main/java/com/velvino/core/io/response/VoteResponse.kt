package com.velvino.core.io.response

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave response null despite its non-null type when the key is missing.
 */
data class VoteResponse(
    @SerializedName("response")
    val response: String
) {
    /** Whether the vote was recorded, as the rating card reads it after submitting. */
    @SerializedName("success")
    val success: Boolean = false

    /** The server's message for the vote, shown to the user when present. */
    @SerializedName("message")
    val message: String? = null
}
