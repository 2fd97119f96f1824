/*
 * Returns the same fixed device-id log text on every invocation.
 */
package unnamed

object DeviceIdLogMessage : () -> String {

    override fun invoke(): String {
        return "Core_DataUtils getDeviceId() : "
    }
}
