/*
 * Supplies the fixed log prefix for the lifecycle manager's addObserver call.
 */
package unnamed

object LifecycleAddObserverLog : Function0<String> {
    override fun invoke(): String {
        return "Core_LifecycleManager addObserver() : "
    }
}
