/*
 * One page of media items with its total count, page number and a more-pages flag.
 */
package com.ralnodor.ndtvauto.auto.domain.model

data class PagedFeed(
    val items: List<AutoMedia>,
    val total: Int,
    val page: Int,
    val hasMore: Boolean,
)
