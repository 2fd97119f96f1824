/*
 * Describes one home-widget news item that Gson fills from the JSON keys named in SerializedName
 * and that can be passed in a Parcel. The no-arg constructor sets identifier to null and every
 * other field to an empty string. getPubDatePublishDate turns pubDate into a Date through
 * TimeUtils.
 */
package com.velvino.core.homewidget

import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.velvino.core.utils.TimeUtils

import java.util.Date

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Suppress("unused")
@Parcelize
data class HomeWidgetNewsList(
    @SerializedName("title")
    var title: String,
    @SerializedName("category")
    var category: String,
    @SerializedName("pubDate")
    var pubDate: String,
    @SerializedName("thumb_image")
    var thumbImage: String,
    @SerializedName("story_image")
    val storyImage: String,
    @SerializedName("applink")
    var appLink: String?,
    @SerializedName("url")
    var url: String,
    @SerializedName("darkUrl")
    var dmUrl: String? = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("identifier")
    var identifier: String? = null
) : Parcelable {
    /**
     * Fields marked IgnoredOnParcel are not written to the Parcel, so after unparcelling they are
     * back to false and "".
     */
    @IgnoredOnParcel
    var isSelected = false

    @IgnoredOnParcel
    var sectionName: String = ""

    constructor() : this("", "", "", "", "", "", "", "", "", null)

    fun getPubDatePublishDate(): Date? {
        // An empty pubDate gives null without calling the parser.
        return if (!TextUtils.isEmpty(pubDate)) {
            TimeUtils.getSearchNewsDate(pubDate)
        } else null
    }
}
