/*
 * Maps a message type to a lifecycle log line that starts with the handler's tag; values 0 to 10
 * each have a case, and any other value, including a negative one, gives the opt-out message.
 */
package unnamed

import com.moengage.core.internal.lifecycle.ApplicationLifecycleHandler

/** Builds the log message selected by [messageType] for [handler]. */
class LifecycleLogMessage(
    val handler: ApplicationLifecycleHandler,
    val messageType: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (messageType) {
        0 -> "${handler.tag} notifyOnAppBackground() : "
        1 -> "${handler.tag} onAppClose() : "
        // Types 1 and 2 give the same text, as do types 3 and 6 and types 7 and 9.
        2 -> "${handler.tag} onAppClose() : "
        3 -> "${handler.tag} onAppOpen() : "
        4 -> "${handler.tag} onAppOpen() : SDK Disabled."
        5 -> "${handler.tag} onAppOpen() : Account Disabled"
        6 -> "${handler.tag} onAppOpen() : "
        7 -> "${handler.tag} trackNotificationPermissionIfRequired() : "
        8 -> "${handler.tag} trackNotificationPermissionIfRequired() : Tracking permission status"
        9 -> "${handler.tag} trackNotificationPermissionIfRequired() : "
        10 -> "${handler.tag} updateAdvertisingId() : "
        else -> "${handler.tag} updateFeatureConfigForOptOutIfRequired() : Sdk disabled, clear data"
    }
}
