/*
 * Supplies a fixed log message for when the SDKDebugger module is absent.
 */
package unnamed

object SdkDebuggerLoadLog : () -> String {
    override fun invoke(): String {
        return "Core_SDKDebuggerManager loadHandler() : SDKDebugger module not found"
    }
}
