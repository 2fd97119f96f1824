/*
 * Ties the media service's foreground status to the player notification. An ongoing notification
 * promotes the service to the foreground with that notification, and a non-ongoing one leaves the
 * foreground but keeps the notification shown. Cancelling the notification stops the service.
 */
package com.velvino.core.mediaplayer

import android.app.Notification
import androidx.media3.ui.PlayerNotificationManager
import com.velvino.core.mediaplayer.services.MediaPlayerService

/**
 * Created to synchronize player notification lifecycle with the media service foreground/background state.
 * */
class MediaPlayerNotificationListener(
    private val mediaService: MediaPlayerService
): PlayerNotificationManager.NotificationListener {

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)
        // Passing true also removes the notification before stopSelf ends the service.
        mediaService.stopForeground(true)
        mediaService.stopSelf()
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        super.onNotificationPosted(notificationId, notification, ongoing)
        if (ongoing)  mediaService.startForeground(notificationId, notification)
        else   mediaService.stopForeground(false)
    }
}
