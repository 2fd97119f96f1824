/*
 * Gson-mapped, parcelable wrapper for the list under the JSON key "api".
 */
package com.velvino.auto.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customapis(
    @SerializedName("api")
    val api: List<Api>
) : Parcelable
