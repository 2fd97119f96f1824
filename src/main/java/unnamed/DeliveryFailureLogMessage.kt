/*
 * Supplies a fixed log message prefix, the same on every call.
 */
package unnamed

private object DeliveryFailureLogMessage : () -> String {
    override fun invoke(): String {
        return "InApp_8.7.1_DeliveryLogger logDeliveryFailureOnExceptionIfRequired() : "
    }
}
