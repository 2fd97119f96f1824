package unnamed

/**
 * Log message for onSelfHandledAvailable() when the payload is null.
 */
internal object SelfHandledAvailableLogLambda : () -> String {
    override fun invoke(): String {
        // Fixed text only; no payload details go into the message.
        return "InApp_8.7.1_Utils onSelfHandledAvailable() : Payload is null"
    }
}
