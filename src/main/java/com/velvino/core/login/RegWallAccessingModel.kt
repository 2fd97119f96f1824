/*
 * Gson model of an access decision: a granted flag, a grantReason string and an AccessTypeData
 * payload. The Kotlin constructor defaults the payload to an empty instance.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class RegWallAccessingModel(
    @SerializedName("granted") var granted: Boolean? = null,
    @SerializedName("grantReason") var grantReason: String? = null,
    @SerializedName("data") var data: AccessTypeData? = AccessTypeData()
)
