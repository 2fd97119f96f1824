/*
 * Holds one schedule entry decoded by Gson, with each property bound to the JSON key of the same
 * name.
 */
package com.velvino.auto.model

import com.google.gson.annotations.SerializedName

data class Program(
    @SerializedName("progid")
    val progid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("thumb")
    val thumb: String,
    @SerializedName("showid")
    val showid: String,
    @SerializedName("showcategory")
    val showcategory: String,
    @SerializedName("showduration")
    val showduration: String,
    @SerializedName("showtimestamp")
    val showtimestamp: String
)
