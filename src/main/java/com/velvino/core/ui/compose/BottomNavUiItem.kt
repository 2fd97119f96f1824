package com.velvino.core.ui.compose

import com.velvino.core.R

/**
 * Immutable UI model for a single bottom-navigation bar item.
 *
 * This is a snapshot of a [com.velvino.core.config.model.MenuItem] that is safe to use inside
 * Compose (where mutable state must be explicitly managed). The data is resolved from
 * [com.velvino.core.config.model.MenuItem] by [toUiItems].
 *
 * @param id                    Position of the item in the bar.
 * @param navName               Internal navigation key - matches [com.velvino.core.config.model.MenuItem.nav_name].
 * @param label                 Display label shown under the icon.
 * @param iconUrl               URL for the network icon (null if placeholder should be used).
 * @param placeholderIconRes    Drawable res-id fallback for the icon.
 * @param isColoredIcon         If true, the icon should render in its original colours (not tinted).
 * @param isSelected            Whether this item is currently the active selection.
 * @param badgeCount            Unread badge count. Null = no badge shown.
 * @param isMoreItem            True for the special "More" item.
 * @param contentDescription    Accessibility label read by TalkBack.
 */
data class BottomNavUiItem(
    val id: Int,
    val navName: String,
    val label: String,
    val iconUrl: String?,
    val placeholderIconRes: Int = R.drawable.ic_bottom_menu_more,
    val isColoredIcon: Boolean = false,
    val isSelected: Boolean = false,
    val badgeCount: Int? = null,
    val isMoreItem: Boolean = false,
    val contentDescription: String? = null,
)
