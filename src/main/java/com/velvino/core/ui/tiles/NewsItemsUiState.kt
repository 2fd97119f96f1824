package com.velvino.core.ui.tiles

import com.velvino.core.config.model.NewsItems

/**
 * What the tiles listing shows: the items loaded so far, which load is running, the last error and
 * the next page to fetch. A page shorter than the page size ends paging (canLoadMore false).
 */
data class NewsItemsUiState(
    val newsItems: List<NewsItems> = emptyList(),
    val isLoadingInitial: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val page: Int = 0,
    val canLoadMore: Boolean = true
)
