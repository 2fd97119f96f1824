/*
 * Describes one live blog entry as Gson reads it from JSON. Each property is bound to the
 * snake_case key named in its @SerializedName annotation. Entries are parsed as elements of
 * LiveBlogWrapper.items.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call.
 * Keys missing from the JSON therefore stay null, and an explicit JSON null also lands as null, so
 * callers must null-check each field.
 */
data class LiveBlogItem(
    @SerializedName("blog_cntnt") var blogCntnt: String? = null,
    @SerializedName("blog_image") var blogImage: String? = null,
    @SerializedName("blog_image_drag") var blogImageDrag: String? = null,
    @SerializedName("blog_key_event") var blogKeyEvent: String? = null,
    @SerializedName("blog_link") var blogLink: String? = null,
    @SerializedName("blog_seq") var blogSeq: String? = null,
    @SerializedName("blog_source") var blogSource: String? = null,
    @SerializedName("blog_subheading") var blogSubheading: String? = null,
    @SerializedName("blog_title") var blogTitle: String? = null,
    @SerializedName("blog_type") var blogType: String? = null,
    @SerializedName("blogid") var blogid: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("image_alttag") var imageAlttag: String? = null,
    @SerializedName("image_caption") var imageCaption: String? = null,
    @SerializedName("lastupdated") var lastupdated: String? = null,
    @SerializedName("main_body") var mainBody: String? = null
)
