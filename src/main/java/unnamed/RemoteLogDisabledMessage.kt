/*
 * Supplies a fixed message for a repeated request to disable remote logging.
 */
package unnamed

object RemoteLogDisabledMessage : () -> String {
    @Override
    override fun invoke(): String {
        return "Core__RemoteLogManager disableLogger() : logs already disabled"
    }
}
