package unnamed

/**
 * Log message used when the Rtt module cannot be found.
 */
private val LoadHandlerMissingMessage: () -> String = {
    "Core_RttManager loadHandler() : Rtt module not found"
}
