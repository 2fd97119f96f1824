/*
 * Models the top-level live blog JSON that Gson parses, with LiveBlogItem entries in items and
 * event-wide fields beside them.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the empty-string, empty-list or zero defaults, but an explicit JSON null still
 * replaces them.
 */
data class LiveBlogWrapper(
    @SerializedName("endeventdatetime") var endeventdatetime: String? = "",
    @SerializedName("items") var items: List<LiveBlogItem>? = emptyList(),
    @SerializedName("main_image") var mainImage: String? = "",
    @SerializedName("main_title") var mainTitle: String? = "",
    @SerializedName("reqcount") var reqcount: Int? = 0,
    @SerializedName("source") var source: String? = "",
    @SerializedName("starteventdatetime") var starteventdatetime: String? = "",
    @SerializedName("story_link") var storyLink: String? = ""
)
