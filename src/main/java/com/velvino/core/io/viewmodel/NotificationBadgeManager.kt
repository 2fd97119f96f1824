package com.velvino.core.io.viewmodel

import android.content.Context
import com.velvino.core.utils.PreferencesManager

/**
 * The notification hub's badge: the unread count shown on the bottom bar, and the ids of the hub's
 * notifications the user has opened (drawn muted).
 */
class NotificationBadgeManager {

    companion object {
        private const val PREF_NAME = "notification_hub"
        private const val KEY_READ_IDS = "read_notification_ids"
        private const val SEPARATOR = ","

        @JvmStatic
        fun updateNotificationCount(context: Context, count: Int) {
            PreferencesManager.getInstance(context).setUnreadNotificationCount(count)
        }

        /** The saved read ids, oldest first; empty when none was saved. */
        @JvmStatic
        fun getReadNotificationsList(context: Context): List<String> {
            val saved = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_READ_IDS, "") ?: ""
            return if (saved.isEmpty()) ArrayList() else ArrayList(saved.split(SEPARATOR))
        }

        /** Saves an id once; a null or empty id is not saved. */
        @JvmStatic
        fun saveReadNotificationsId(context: Context, id: String?) {
            if (id.isNullOrEmpty()) return
            val ids = getReadNotificationsList(context).toMutableList()
            if (ids.contains(id)) return
            ids.add(id)
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_READ_IDS, ids.joinToString(SEPARATOR)).apply()
        }
    }
}
