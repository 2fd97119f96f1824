/*
 * Supplies a fixed log line reporting that the FCM module was not found.
 */
package unnamed

object FcmHandlerMissingMessage : () -> String {

    override fun invoke(): String = "Core_PushManager loadFcmHandler() : FCM module not found"

}
