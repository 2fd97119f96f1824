package com.velvino.core.nativedetail.ui.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

/**
 * Progress flag plus optional error and success results of the story feed, each wrapped in Event.
 */
data class UIModelEndlessStory(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<NewsFeed>?
)
