/*
 * Optional attachment fields; hasData is true once any of the three is non-blank.
 */
package com.velvino.core.ask

data class AskAttachment(
    val thumbnail: String? = null,
    val url: String? = null,
    val title: String? = null,
) {
    val hasData: Boolean get() = !url.isNullOrBlank() || !title.isNullOrBlank() || !thumbnail.isNullOrBlank()
}
