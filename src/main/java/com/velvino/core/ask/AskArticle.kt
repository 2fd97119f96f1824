package com.velvino.core.ask

/**
 * Blank thumbnail or link strings count as missing for display.
 */
data class AskArticle(
    val articleId: String,
    val title: String,
    val imageThumbnail: String? = null,
    val link: String? = null,
    val publishedInt: Long? = null,
    val isVideo: Boolean = false,
    val durationSeconds: Int? = null,
) {
    /** True when both a thumbnail and a link are present. */
    fun isDisplayable(): Boolean = !imageThumbnail.isNullOrBlank() && !link.isNullOrBlank()
}
