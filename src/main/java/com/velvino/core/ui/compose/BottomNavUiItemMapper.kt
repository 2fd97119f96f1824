package com.velvino.core.ui.compose

import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvino.core.config.model.MenuItem
import com.velvino.core.common.util.BottomBarNavigationUtility
import com.velvino.core.utils.PreferencesManager

/**
 * Converts the [MenuItem] list held by [BottomBarNavigationUtility]
 * into a snapshot of [BottomNavUiItem]s ready for Compose.
 *
 * The items come from [BottomBarNavigationUtility.mMenuItemList]. The selected item id of the
 * [BottomNavigationView] tells us which item is active.
 *
 * @param context           Used to read the unread notification count for the badge.
 * @param bottomBar         The XML BottomNavigationView (still in the layout for now) - used
 *                          to read the selected item id.
 * @param hasSelection      Whether any menu item is currently selected.
 *                          Pass `false` on the home screen so no tabs appear highlighted;
 *                          pass `true` (default) on all navigator screens.
 */
fun BottomBarNavigationUtility.toUiItems(
    context: Context,
    bottomBar: BottomNavigationView,
    hasSelection: Boolean = true
): List<BottomNavUiItem> {
    val items = mMenuItemList ?: emptyList()
    // Compared against list indexes below, so the bar's menu item ids must equal their positions
    // for the selection to match.
    val selectedPos = bottomBar.selectedItemId

    // Labels over 12 chars become the first 11 plus "..", e.g. a 15-char name shows as 13 chars.
    val uiItems = items.mapIndexed { index, item ->
        BottomNavUiItem(
            id = index,
            navName = item.nav_name ?: "",
            label = (item.name ?: "").let { if (it.length > 12) it.substring(0, 11) + ".." else it },
            iconUrl = item.icon,
            isColoredIcon = "1".equals(item.isColoured, ignoreCase = true),
            isSelected = hasSelection && index == selectedPos,
            badgeCount = if (BottomBarNavigationUtility.notificationBadgePos == index) {
                // The count is read once here; the badge keeps that value until the list is mapped
                // again.
                PreferencesManager.getInstance(context).unreadNotificationCount
            } else null
        )
    }

    // Append a "More" item if the bar had more items than the known menu list
    return if (bottomBar.menu.size() > items.size) {
        // The More item takes the next position, so it is selected when the selected id equals the
        // mapped item count.
        uiItems + BottomNavUiItem(
            id = uiItems.size,
            navName = "",
            label = "",
            iconUrl = null,
            isMoreItem = true,
            isSelected = hasSelection && uiItems.size == selectedPos
        )
    } else {
        uiItems
    }
}
