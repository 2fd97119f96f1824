/*
 * Returns a fixed log prefix for the app-background callback when invoked.
 */
package unnamed

object AppBackgroundLogMessage2 : () -> String {
    override fun invoke(): String {
        return "InApp_8.7.1_InAppModuleManager onAppBackground() : "
    }
}
