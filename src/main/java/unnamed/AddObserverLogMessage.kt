/*
 * Supplies a constant log prefix for the lifecycle manager's addObserver step.
 */
package unnamed

object AddObserverLogMessage : () -> String {
    override fun invoke(): String {
        return "Core_LifecycleManager addObserver() : "
    }
}
