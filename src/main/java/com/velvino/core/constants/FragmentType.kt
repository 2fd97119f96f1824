package com.velvino.core.constants

/** The kind of screen that sets ad-targeting parameters. */
enum class FragmentType {
    WIDGET_FRAGMENT
}
