/*
 * Models a JSON reply to an OTP check, mapped by Gson through each SerializedName key; any field
 * may be null, and Parcelize lets it travel in a Bundle.
 */
package com.velvino.core.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyOtpResponse(
    @SerializedName("tokens")
    val tokens: Tokens? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable
