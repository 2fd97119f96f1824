/*
 * Saves a notification response through the view model's DAO. Flag 0 inserts it as a new payload;
 * any other flag calls the update instead.
 */
package unnamed

import com.velvino.core.db.roomdatabase.NotificationResponse
import com.velvino.core.io.viewmodel.NotificationViewModel

suspend fun saveNotificationPayload(
    notificationViewModel: NotificationViewModel,
    notificationResponse: NotificationResponse,
    flag: Int
) {
    when (flag) {
        0 -> {
            notificationViewModel.notificationDao.insertNotificationPayload(notificationResponse)
        }

        else -> {
            notificationViewModel.notificationDao.updateNotificationPayload(notificationResponse)
        }

    }

}
