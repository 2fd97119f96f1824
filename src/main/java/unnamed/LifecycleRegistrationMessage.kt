package unnamed

/**
 * Fixed log prefix with no state, so one shared instance is enough.
 */
object LifecycleRegistrationMessage : Function0<String> {
    override operator fun invoke(): String {
        return "Core_LifecycleManager registerForObservers() : "
    }
}
