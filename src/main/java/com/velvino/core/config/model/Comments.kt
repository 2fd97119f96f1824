/*
 * Pairs comments from the JSON key "items" with paging data.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * pager has no SerializedName, so Gson matches it by its field name.
 */
data class Comments(
    @SerializedName("items")
    var commentsItemsList: ArrayList<CommentsItem>?,
    @JvmField var pager: Pager? = null
)
