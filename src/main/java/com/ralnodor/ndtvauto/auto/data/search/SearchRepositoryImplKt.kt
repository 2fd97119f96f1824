package com.ralnodor.ndtvauto.auto.data.search

/** Config keys read by the search repository. */
internal const val KEY_SEARCH_API = "videoSearchAPI"
/**
 * Optional. When it is absent, the mapper gets a null cover template.
 */
internal const val KEY_COVER_BACKUP = "cover_backup"

/** Query parameters appended to the `videoSearchAPI` URL. */
internal const val PARAM_ALL_FIELDS = "allfields"
internal const val PARAM_PAGE_SIZE = "pageSize"
internal const val PARAM_PAGE_NUMBER = "pageNumber"
