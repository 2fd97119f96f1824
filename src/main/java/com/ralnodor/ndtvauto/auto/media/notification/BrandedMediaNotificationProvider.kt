/*
 * Creates the Media3 notification provider for playback, making sure its notification channel
 * exists first on Android O and later. create() registers the channel, named from the branding,
 * then gives the same channel ID and a fixed notification ID to the default Media3 provider so its
 * notifications use that channel.
 */
package com.ralnodor.ndtvauto.auto.media.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import com.ralnodor.ndtvauto.auto.platform.BrandingProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds the media-notification provider. [BrandingProvider] is used only for the channel NAME.
 */
class BrandedMediaNotificationProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val branding: BrandingProvider,
) {
    @OptIn(UnstableApi::class)
    fun create(): MediaNotification.Provider {
        // Notification channels exist only from API 26, so older devices skip straight to building
        // the provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = context.getSystemService(NotificationManager::class.java)
            // A channel is created only when none with this ID exists yet, so repeated create()
            // calls leave an existing channel as it is; a null NotificationManager skips channel
            // setup entirely.
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, branding.notificationChannelName,
                        NotificationManager.IMPORTANCE_LOW),
                )
            }
        }
        return DefaultMediaNotificationProvider.Builder(context)
            .setChannelId(CHANNEL_ID)
            .setNotificationId(NOTIFICATION_ID)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "ndtv_auto_playback"
        const val NOTIFICATION_ID = 1001
    }
}
