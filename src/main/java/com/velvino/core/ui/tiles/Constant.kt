package com.velvino.core.ui.tiles

/**
 * The argument key under which a section's tab listing (HomeFragment) keeps its navigation
 * position.
 */
const val KEY_NAV_POS_ARG = "navigation_position"
