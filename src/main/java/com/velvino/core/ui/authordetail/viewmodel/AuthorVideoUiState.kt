package com.velvino.core.ui.authordetail.viewmodel

import com.velvino.core.config.model.NewsItems

/**
 * UI state for the author detail video list.
 *
 * @property items Video news items to show.
 * @property isLoadingInitial True while the first page is loading.
 * @property isLoadingMore True while a further page is loading.
 * @property canLoadMore True when more pages can be fetched.
 * @property currentPage Current page number (starts at 1).
 * @property error Error message, if any.
 */
data class AuthorVideoUiState(
    val items: List<NewsItems> = emptyList(),
    val isLoadingInitial: Boolean = false,
    val isLoadingMore: Boolean = false,
    val canLoadMore: Boolean = false,
    val currentPage: Int = 1,
    val error: String? = null
)
