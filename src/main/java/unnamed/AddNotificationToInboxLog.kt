/*
 * Implements a no-argument function that returns a fixed log message prefix.
 */
package unnamed

internal object AddNotificationToInboxLog : () -> String {

    override fun invoke(): String {
        return "PushBase_8.3.2_Utils addNotificationToInboxIfRequired() : "
    }
}
