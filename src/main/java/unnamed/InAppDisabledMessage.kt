/*
 * Supplies a fixed log message saying the in-app module is disabled.
 */
package unnamed

object InAppDisabledMessage : () -> String {
    override fun invoke(): String {
        return "InApp_8.7.1_Utils isModuleEnabled() : InApp Module is disabled. Cannot show in-app."
    }
}
