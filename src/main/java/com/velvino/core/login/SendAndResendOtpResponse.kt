/*
 * Gson model of an OTP send or resend reply: a pre-auth session id, a new-user flag and a message.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class SendAndResendOtpResponse(
    @SerializedName("preAuthSessionId") val preAuthSessionId: String? = "",
    @SerializedName("isNewUser") val isNewUser: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
