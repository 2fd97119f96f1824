/*
 * Returns a fixed log prefix for the remote log manager's remote config logger setup step.
 */
package unnamed

internal object RemoteConfigLoggerSetupLog : () -> String {
    override fun invoke(): String {
        return "Core__RemoteLogManager setupRemoteConfigLogger() : "
    }
}
