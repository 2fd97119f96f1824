/*
 * Returns the same fixed foreground-task text on every call.
 */
package unnamed

object AppForegroundLogMessage2 : () -> Any {
    override fun invoke(): Any {
        return "Core_LifecycleManager onAppForeground() : Executing App foreground task"
    }
}
