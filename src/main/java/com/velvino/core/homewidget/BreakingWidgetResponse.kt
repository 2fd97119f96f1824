/*
 * Gson model for the breaking-news widget feed, read as notification, then items, then the story
 * fields.
 */
package com.velvino.core.homewidget

import com.google.gson.annotations.SerializedName

/**
 * The breaking-news widget feed: a "notification" object holding the one breaking item.
 */
data class BreakingWidgetResponse(
    @SerializedName("notification")
    val notification: Notification
) {
    data class Notification(
        @SerializedName("items")
        val items: Items
    )

    /**
     * Every field has a default, so Kotlin also emits a no-argument constructor; a key missing
     * from the JSON keeps its default.
     */
    data class Items(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("header")
        val header: String = "",
        @SerializedName("story_image")
        val story_image: String = "",
        @SerializedName("pubdate")
        val pubdate: String = "",
        @SerializedName("applink")
        val applink: String? = null
    )
}
