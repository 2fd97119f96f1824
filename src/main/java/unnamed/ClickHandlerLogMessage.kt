package unnamed

import com.moengage.pushbase.internal.action.ClickHandler
import com.moengage.pushbase.model.NotificationPayload

/**
 * Log message lambda for ClickHandler.
 * Returns tag + method context with payload field.
 * kind 0: dismissNotificationAfterClick with campaignId
 * other kinds: dismissNotificationAfterClick with isPersistent
 */
class ClickHandlerLogMessage(
    private val handler: ClickHandler,
    private val payload: NotificationPayload,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Any kind other than 0 logs the persistence flag. Payload fields are read when invoke
        // runs, not when the lambda is created.
        return when (kind) {
            0 -> handler.tag + " dismissNotificationAfterClick() : Campaign-id: " + payload.campaignId
            else -> handler.tag + " dismissNotificationAfterClick() : is persistent notification? " + payload.addOnFeatures.isPersistent
        }
    }
}
