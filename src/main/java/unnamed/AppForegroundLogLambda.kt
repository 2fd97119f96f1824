/*
 * Stateless singleton whose invoke returns the same fixed foreground-task log text.
 */
package unnamed

object AppForegroundLogLambda : Function0<Any> {
    public override fun invoke(): Any {
        return "Core_LifecycleManager onAppForeground() : Executed App foreground task"
    }
}
