/*
 * Gson-mapped programme entry with identifiers, text, images and show timing. Every field,
 * including timestamps and duration, arrives as a nullable string, so numeric use needs parsing
 * and a null check.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.annotations.SerializedName

data class ProgramDto(
    @SerializedName("progid") val progid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("showid") val showid: String?,
    @SerializedName("showcategory") val showcategory: String?,
    @SerializedName("showduration") val showduration: String?,
    @SerializedName("showtimestamp") val showtimestamp: String?
)
