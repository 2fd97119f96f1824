/*
 * Supplies a fixed log line announcing that the application has entered the foreground.
 */
package unnamed

object AppForegroundLogMessage : Function0<String> {

    override fun invoke(): String = "Core_LifecycleManager onAppForeground() : Application in foreground."
}
