/*
 * Supplies the fixed log prefix used when notifying lifecycle listeners.
 */
package unnamed

object NotifyListenersLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_LifecycleManager notifyListeners() : "
    }
}
