/*
 * Gson model for a reply that carries only a nullable message.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class OnlyMessageResponse(
    @SerializedName("message") val message: String? = null
)
