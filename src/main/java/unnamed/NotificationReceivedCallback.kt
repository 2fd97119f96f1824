/*
 * Calls the notification handler's listener with the context and the data inside the
 * NotificationPayload, and mode picks the listener method.
 */
package unnamed

import android.content.Context
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.model.NotificationPayload

/** Forwards a received notification to the handler's listener; [mode] 0 reports receipt, otherwise post-receipt. */
class NotificationReceivedCallback(
    @JvmField val handler: NotificationHandler,
    @JvmField val context: Context,
    @JvmField val payload: NotificationPayload,
    @JvmField val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // Both branches pass payload.payload and not the NotificationPayload object itself.
            0 -> handler.listener.onNotificationReceived(context, payload.payload)
            else -> handler.listener.onPostNotificationReceived(context, payload.payload)
        }
    }
}
