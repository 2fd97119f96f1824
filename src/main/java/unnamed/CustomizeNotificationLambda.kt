/*
 * Holds a push listener and a notification payload and joins the listener's tag and the payload
 * into one log line each time invoke runs.
 */
package unnamed

import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener

class CustomizeNotificationLambda : Function0<Any?> {
    val listener: PushMessageListener
    val notificationPayload: NotificationPayload

    constructor(pushMessageListener: PushMessageListener, notificationPayload: NotificationPayload) {
        this.listener = pushMessageListener
        this.notificationPayload = notificationPayload
    }

    public override fun invoke(): Any {
        // The payload part comes from NotificationPayload's own toString.
        return "${this.listener.tag} customizeNotificationBuilder() : NotificationPayload: ${this.notificationPayload}"
    }
}
