/*
 * Gson-mapped navigation entry with display fields, a web URL and nested sections; every field is
 * nullable, so absent JSON keys yield null.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class NavigationDto(
    @SerializedName("title") val title: String?,
    @SerializedName("menu_icon") val menuIcon: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("weburl") val webUrl: String?,
    @SerializedName("section") val section: List<SectionDto>?
)
