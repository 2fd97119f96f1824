/*
 * Holds one nullable string per media format, named for Gson by its JSON keys and passable between
 * Android components as a Parcelable.
 */
package com.velvino.core.config.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Kotlin names cannot begin with a digit, so threeGp carries the 3gp key.
 */
@Parcelize
data class AllFilesFormats(
    @SerializedName("ios")
    var ios: String?="",
    @SerializedName("rtsp")
    var rtsp: String?="",
    @SerializedName("http")
    var http: String?="",
    @SerializedName("3gp")
    var threeGp: String?="",
    @SerializedName("webm")
    var webm: String?="",
    @SerializedName("mp3")
    var mp3 : String?=""

):Parcelable
