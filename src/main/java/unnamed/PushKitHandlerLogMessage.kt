/*
 * Supplies a fixed log line stating that the PushKit module is not present.
 */
package unnamed

object PushKitHandlerLogMessage : Function0<String> {

    override fun invoke(): String = "Core_PushManager loadPushKitHandler() : PushKit module not present."
}
