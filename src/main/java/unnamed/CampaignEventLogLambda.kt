/*
 * Builds a log message about an event for a campaign handler: appendHandlerTag writes the handler
 * tag into the builder, then the event's string form follows.
 */
package unnamed

import com.moengage.core.internal.model.Event
import com.moengage.trigger.evaluator.internal.CampaignHandler

internal class CampaignEventLogLambda(
  private val handler: CampaignHandler,
  private val event: Event,
  private val messageId: Int,
) : Function0<String> {
  /**
   * messageId 0 reports pending-event processing, 1 an incoming event, and any other value
   * finished evaluation, with a trailing suffix.
   */
  override operator fun invoke(): String = when (messageId) {
    0 -> buildString {
      appendHandlerTag(handler, this, " evaluatePendingEventsAndCampaigns() : processing ")
      append(event)
    }
    1 -> buildString {
      appendHandlerTag(handler, this, " onEventPerformed() : event = ")
      append(event)
    }
    else -> buildString {
      appendHandlerTag(handler, this, " onEventPerformed() : ")
      append(event)
      append(" evaluation completed")
    }
  }
}
