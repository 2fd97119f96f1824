package com.velvino.core.io.viewmodel

import android.content.Context
import com.velvino.core.utils.PreferencesManager

/**
 * The notification hub's badge state: how many notifications are unread (shown on the bottom bar)
 * and which ones the user has opened.
 */
class NotificationBadgeManager {
    companion object {
        fun getReadNotificationsList(context: Context?): List<String> =
            if (context == null) emptyList() else PreferencesManager.getInstance(context).readNotificationIds.toList()

        /** Marks a notification read; a null id or context changes nothing. */
        fun saveReadNotificationsId(context: Context?, id: String?) {
            if (context == null || id == null) return
            val preferences = PreferencesManager.getInstance(context)
            val ids = preferences.readNotificationIds
            if (ids.add(id)) preferences.readNotificationIds = ids
        }

        fun updateNotificationCount(context: Context?, count: Int) {
            if (context == null) return
            PreferencesManager.getInstance(context).setUnreadNotificationCount(count)
        }
    }
}
