/*
 * Builds a log line for ModuleCacheManager only when invoked. The line is the manager's tag, then
 * a method name chosen by kind, then the module and one string value labelled as either a campaign
 * id or an event.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule

/**
 * Log message lambda for ModuleCacheManager.
 * Returns tag + method context with module and parameter info.
 */
class CacheLogMessage(
    private val manager: ModuleCacheManager,
    private val module: CampaignModule,
    private val value: String,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds 1 and 2 label the value as an event. Any kind other than 0, 1 or 2, including
        // negatives, falls to removeCampaignFromCache.
        return when (kind) {
            0 -> manager.tag + " getCampaignPath() : module = " + module + ", campaignId = " + value
            1 -> manager.tag + " getCampaignsForPrimaryEvent() : module = " + module + ", event = " + value
            2 -> manager.tag + " getCampaignsForSecondaryEvent() : module = " + module + ", event = " + value
            else -> manager.tag + " removeCampaignFromCache() : module = " + module + ", campaignId = " + value
        }
    }
}
