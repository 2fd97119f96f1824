/*
 * Builds a log message on demand that names one of three CampaignPathManager steps and the event
 * involved.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import kotlin.jvm.internal.Lambda

class CampaignPathLogLambda(
    val manager: CampaignPathManager,
    val event: EnrichedEvent,
    val mode: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Mode 0 selects the primary-node text and 1 the secondary-node text. Any other value,
        // such as 2 or -1, selects the reset text.
        return when (mode) {
            0 -> manager.tag + " markMatchingPrimaryNodesForEvent() : event = " + event
            1 -> manager.tag + " markMatchingSecondaryNodesForEvent() : event = " + event
            else -> manager.tag + " resetNonMatchingPrimaryEvent() : event = " + event
        }
    }
}
