/*
 * Gson model that maps the JSON key "s" to one CurrentVoteShareWrapper.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class CurrentVoteShare(
    @SerializedName("s")
    val stateWrapper:CurrentVoteShareWrapper
)
