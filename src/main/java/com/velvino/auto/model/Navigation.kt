/*
 * Gson-mapped, parcelable menu entry with a title, icon, integer status, type, web URL and a
 * nested list of Section items; the JSON keys menu_icon and weburl map to camel-case properties.
 */
package com.velvino.auto.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Navigation(
    @SerializedName("title")
    val title: String,
    @SerializedName("menu_icon")
    val menuIcon: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("weburl")
    val webUrl: String,
    @SerializedName("section")
    val section: List<Section>
) : Parcelable
