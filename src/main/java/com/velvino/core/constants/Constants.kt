package com.velvino.core.constants

/** Keys of the local ad-targeting parameters. */
object Constants {
    const val SCREEN_NAME = "screen_name"
    const val NAVIGATION_TITLE = "navigation_title"
    const val PAGE_TYPE = "page_type"
    const val PAGE_TYPE_NATIVE = "native"
}
