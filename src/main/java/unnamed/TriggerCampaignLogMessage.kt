package unnamed

import com.moengage.inapp.internal.TriggeredInAppHandler

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TriggerCampaignLogMessage(
    val handler: TriggeredInAppHandler,
    val campaignId: String,
    val messageKind: Int
) : Lambda<String>(0), Function0<String> {
    /**
     * For example, messageKind 2 gives the fetched-from-storage line, and any value outside 0 to
     * 3, such as 7, falls through to the adding-to-list line.
     */
    override fun invoke() = when (messageKind) {
        0 -> "${handler.tag} getTriggerCampaignsForCampaignIDs() : $campaignId fetched from cache"
        1 -> "${handler.tag} getTriggerCampaignsForCampaignIDs() : $campaignId not available in cache, trying to fetch from storage"
        2 -> "${handler.tag} getTriggerCampaignsForCampaignIDs() : $campaignId fetched from storage"
        3 -> "${handler.tag} getTriggerCampaignsForCampaignIDs() : $campaignId not found"
        else -> "${handler.tag} getTriggerCampaignsForCampaignIDs() : adding $campaignId to list"
    }
}
