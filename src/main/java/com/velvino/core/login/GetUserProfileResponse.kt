/*
 * Gson-parsed profile reply holding a data payload and a message; Parcelize makes it Parcelable,
 * so its payload type must be Parcelable too.
 */
package com.velvino.core.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetUserProfileResponse(
    @SerializedName("data")
    val data: GetUserProfileResponseData? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable
