/*
 * Lazily builds the log line, prefixed with the builder's tag, announcing that notification action
 * buttons are being added.
 */
package unnamed

import com.moengage.pushbase.internal.NotificationBuilder

class ActionButtonLogMessage(val builder: NotificationBuilder) : Function0<String> {
    override fun invoke(): String {
        return builder.tag + " addActionButtonToNotification() : Adding action buttons"
    }
}
