/*
 * Paging constants: 30 items per page, with page numbering starting at 1.
 */
package com.ralnodor.ndtvauto.auto.domain.util

object PagingDefaults {
    const val DEFAULT_PAGE_SIZE = 30
    const val FIRST_PAGE        = 1
}
