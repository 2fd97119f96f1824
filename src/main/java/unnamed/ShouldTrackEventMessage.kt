/*
 * Builds a log message on why an event is not tracked. Mode 0 says the event is blacklisted, and
 * any other mode says it is not whitelisted.
 */
package unnamed

import com.moengage.core.internal.data.events.EventHandler

class ShouldTrackEventMessage(
    private val handler: EventHandler,
    private val eventName: String,
    private val mode: Int
) : () -> String {

    override fun invoke(): String {
        return when (mode) {
            0 -> "${handler.tag} shouldTrackEvent(): $eventName event is blacklisted"
            else -> "${handler.tag} shouldTrackEvent(): $eventName is not whitelisted in gdpr"
        }
    }
}
