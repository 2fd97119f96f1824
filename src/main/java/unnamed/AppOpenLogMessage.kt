/*
 * Returns the same fixed text, ending in a colon, on every call.
 */
package unnamed

object AppOpenLogMessage : () -> Any {
    override fun invoke(): Any {
        return "Core_PushManager onAppOpen() : "
    }
}
