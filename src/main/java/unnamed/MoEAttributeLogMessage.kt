package unnamed

// Supplies the log message prefix for trackUserAttribute().
object MoEAttributeLogMessage : Function0<String> {
    override fun invoke(): String {
        // The trailing colon and space let callers append detail text directly.
        return "Core_MoEIntegrationHelper trackUserAttribute() : "
    }
}
