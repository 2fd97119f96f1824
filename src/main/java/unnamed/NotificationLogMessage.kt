/*
 * Builds one debug log line for a notification handler only when invoked. The index given at
 * construction picks a fixed message text, and that text is then passed, with the handler and a
 * new StringBuilder, to LogMessages.tagged, whose result is returned.
 */
package unnamed

import com.moengage.pushbase.internal.NotificationHandler
import kotlin.jvm.internal.Lambda

internal class NotificationLogMessage(
    val handler : NotificationHandler,
    val index : Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Indexes 0 to 19 each map to their own text, and any other value, negative or 20 and
        // above, falls to the last branch. For example, index 11 yields the text saying the
        // application handled redirection.
        val some = when (index) {
            0 -> " getNotificationIntent() : Fetching notification intent."
            1 -> " handleNotification() : Campaign should only be saved in inbox, will save and return."
            2 -> " handleNotification() : Re-Rendering backup not required"
            3 -> " handleNotification() : Build image notification."
            4 -> " handleNotification() : re-posting not required."
            5 -> " handleNotification() : "
            6 -> " handleNotification() : Will process notification payload."
            7 -> " handleShowMultipleNotification() : showMultipleNotification is disabled, cancelling notification update."
            8 -> " notifyNotificationCleared() : Notifying notification Clear/dismiss"
            9 -> " notifyNotificationReceived() : Notifying notification received if required."
            10 -> " onNotificationClick() : Will process notification click."
            11 -> " onNotificationClick() : Application handled redirection, will not process further."
            12 -> " onNotificationClick() : SDK processing notification click"
            13 -> " onNotificationClick() : "
            14 -> " postNotificationProcessing() : "
            15 -> " postNotificationProcessing() : Will add campaign to inbox if needed"
            16 -> " postNotificationProcessing() : Passing onPostNotificationReceived() callback"
            17 -> " postNotificationProcessing() : completed postNotificationProcessing()"
            18 -> " processInboxOnlyCampaign() : Campaign need not be shown in notification drawer. Will be saved in inbox."
            19 -> " processServerDrivenConfig() : Processing server driven config"
            else -> " removeExistingNotificationFromDrawerIfAny() : "
        }
        // Each call passes a new, empty StringBuilder, so no buffer content carries over from an
        // earlier invocation.
        return LogMessages.tagged(handler, StringBuilder(), some)
    }

}
