/*
 * Callbacks for expanding and collapsing text by id, and opening podcast details.
 */
package com.velvino.core.utils

interface MoreTextViewClickListener {
    fun onClickViewMore(id: String)
    fun onClickViewLess(id: String)
    fun onPodcastDetailedClick()
}
