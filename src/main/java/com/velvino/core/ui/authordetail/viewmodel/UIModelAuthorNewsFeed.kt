/*
 * Author news feed screen state: a progress flag plus optional error and NewsFeed success events.
 */
package com.velvino.core.ui.authordetail.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

data class UIModelAuthorNewsFeed(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<NewsFeed>?
)
