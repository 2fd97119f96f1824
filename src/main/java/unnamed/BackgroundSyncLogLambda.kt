package unnamed

/**
 * Logs when the background sync is initiated for all the instances.
 */
object BackgroundSyncLogLambda : () -> Any {
    /**
     * Stateless message, so a single shared object serves every call.
     */
    override fun invoke(): Any {
        return "Core_ReportsManager backgroundSync() : Initiating background for all instances"
    }
}
