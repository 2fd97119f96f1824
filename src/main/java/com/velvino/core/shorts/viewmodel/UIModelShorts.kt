package com.velvino.core.shorts.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

/**
 * Progress flag plus the optional page of Shorts and the optional error of the feed, each wrapped
 * in Event.
 */
data class UIModelShorts(
    val showProgress: Boolean,
    val showSuccess: Event<NewsFeed>?,
    val showError: Event<Any>?
)
