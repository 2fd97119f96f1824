/*
 * Gson-mapped screenshot result holding image file names with and without domain, plus the HTML
 * file name; Parcelable for passing between components.
 */
package com.velvino.core.homewidget

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScreenShotResponse(
    @SerializedName("image_file_name")
    val imageFileName: String,
    @SerializedName("image_file_name_without_domain")
    val imageWithoutDomain: String,
    @SerializedName("html_file_name")
    val htmlFileName: String
) :Parcelable{
    /**
     * No-argument constructor builds an instance whose three fields are all empty strings.
     */
    constructor() : this("","","")
}
