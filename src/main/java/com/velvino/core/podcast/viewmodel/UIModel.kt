package com.velvino.core.podcast.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

/**
 * Progress flag plus the optional results of the podcast feed: an error, the episodes of a
 * deep-linked podcast (podcastDetailAPI) and a page of the listing, each wrapped in Event.
 */
data class UIModel(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showDetailApiSuccess: Event<NewsFeed>?,
    val showSuccess: Event<NewsFeed>?
)
