/*
 * Resolves the notification artwork for uri through the service and stores it on the adapter, or
 * null when uri is null. Only a non-null bitmap goes to the callback.
 */
package unnamed

import android.net.Uri
import androidx.media3.ui.PlayerNotificationManager
import com.velvino.core.mediaplayer.services.MediaPlayerService

private suspend fun LoadNotificationBitmap(
    descriptionAdapter: OnCreateMediaDescriptionAdapter,
    uri: Uri?,
    service: MediaPlayerService,
    callback: PlayerNotificationManager.BitmapCallback
) {
    descriptionAdapter.currentBitmap = if (uri != null) {
        service.resolveUriAsBitmap(uri)
    } else {
        null
    }

    descriptionAdapter.currentBitmap?.let { callback.onBitmap(it) }
}
