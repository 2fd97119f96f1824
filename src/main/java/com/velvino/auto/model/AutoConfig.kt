/*
 * Parcelable config model in which SerializedName maps short JSON keys such as cversion onto
 * readable Kotlin property names.
 */
package com.velvino.auto.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoConfig (
    @SerializedName("cversion") val configVersion: Int,
    @SerializedName("aversion")  val appVersion: Int,
    @SerializedName("navigation") val navigation: List<Navigation>,
    @SerializedName("customapis") val customApis: Customapis
): Parcelable
