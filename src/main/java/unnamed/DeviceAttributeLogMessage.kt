/*
 * Builds a log line for device attribute tracking, only when invoked, prefixed with the handler's
 * tag and chosen by messageId.
 */
package unnamed

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler

class DeviceAttributeLogMessage(
        private val handler: DeviceAttributeHandler,
        private val messageId: Int,
) : Function0<String> {
    /**
     * Any id other than 0 or 1 yields only the bare prefix.
     */
    override fun invoke(): String = when (messageId) {
        0 -> "${handler.tag} trackDeviceAttribute() : Device attribute already sent once will not be sent again."
        1 -> "${handler.tag} trackDeviceAttribute() : Device attribute will be sent to server"
        else -> "${handler.tag} trackDeviceAttribute() : "
    }
}
