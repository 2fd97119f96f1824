package unnamed

import com.moengage.richnotification.internal.MoERichPushReceiver

/**
 * Anonymous class extracted from MoERichPushReceiver.
 * Returns the appropriate log message based on the type.
 */
internal class PushReceiverLogMessage(
    private val receiver: MoERichPushReceiver,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        // Only 0 gives the processing message; every other type yields the bare onReceive()
        // prefix.
        return when (type) {
            0 -> "${receiver.tag} onReceive() : Will attempt to process intent"
            else -> "${receiver.tag} onReceive() : "
        }
    }
}
