package unnamed

/**
 * Log message used when the Rtt module cannot be found.
 */
private val LoadHandlerMissingMessage: () -> String = {
    val x = "Core_RttManager loadHandler() : Rtt module not found"
    x
}
