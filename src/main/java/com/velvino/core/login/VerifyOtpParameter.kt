/*
 * Pairs an OTP code with its preAuthSessionId, each serialized under that JSON name.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class VerifyOtpParameter(

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("preAuthSessionId")
    val preAuthSessionId: String? = null

)
