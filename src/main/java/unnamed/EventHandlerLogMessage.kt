/*
 * Supplies lazily built log lines that carry the handler tag and the event name.
 */
package unnamed

import com.moengage.core.internal.data.events.EventHandler
import com.moengage.core.internal.model.Event

class EventHandlerLogMessage(
    private val handler: EventHandler,
    private val event: Event,
    private val kind: Int,
) : () -> String {
    /**
     * Kind 0 describes a flush, and any other kind a track that was refused.
     */
    override fun invoke(): String = when (kind) {
        0 -> "${handler.tag} flushIfRequired() : flushing data, event: ${event.name}"
        else -> "${handler.tag} trackEvent() : Cannot track event ${event.name}"
    }

}
