/*
 * Gson model for an access and refresh token pair. Either field is null when its key is absent.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("accessToken")
    val accessToken: String? = null,

    @SerializedName("refreshToken")
    val refreshToken: String? = null
)
