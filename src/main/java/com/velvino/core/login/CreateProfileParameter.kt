/*
 * Profile-creation request body; Gson writes each optional, null-by-default property under its
 * SerializedName key.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class CreateProfileParameter(
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("email")
    val email: String? = null
)
