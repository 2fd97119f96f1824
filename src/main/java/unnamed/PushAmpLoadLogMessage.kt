/*
 * Returns a constant log line saying the Push Amp module was not found.
 */
package unnamed

internal object PushAmpLoadLogMessage : () -> String {
    override fun invoke(): String = "Core_PushAmpManager loadHandler() : Push Amp Module not found."
}
