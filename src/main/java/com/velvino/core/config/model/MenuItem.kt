/*
 * Describes one menu entry as nullable strings; the JSON keys statecode and languagecode map to
 * stateCode and languageCode.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists and keys missing from the JSON
 * keep empty strings.
 */
@StabilityInferred(parameters = 0)
data class MenuItem(
    var name: String?="",
    var type: String?="",
    var icon: String?="",
    var value: String?="",
    var nav_name: String?="",
    @SerializedName("statecode")
    val stateCode: String?="",
    @SerializedName("languagecode")
    val languageCode: String?="",
    val isColoured: String?="",
    val url: String?="",
    var title: String?="",
    var width: String?="",
    var abb: String?="",
    var title_image_LM:String?="",
    var title_image_DM:String?="",
    var langauge:String?=""
)
