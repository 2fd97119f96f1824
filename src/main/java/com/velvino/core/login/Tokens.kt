/*
 * Mutable access and refresh token pair, mapped by Gson. @Parcelize generates the Parcelable code,
 * so it can be passed in Bundles and Intents.
 */
package com.velvino.core.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tokens(
    @SerializedName("accessToken")
    var accessToken: String? = null,

    @SerializedName("refreshToken")
    var refreshToken: String? = null
) : Parcelable
