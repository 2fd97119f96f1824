/*
 * Gson root model whose "PS" key holds the PSData, which can be reassigned.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class PartyColorFromConfig(
    @SerializedName("PS") var ps: PSData?
)
