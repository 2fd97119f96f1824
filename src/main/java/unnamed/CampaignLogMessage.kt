package unnamed

import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.repository.local.LocalRepositoryImpl

/**
 * Builds a campaign log message. Variants 0 and 1 expect a [LocalRepositoryImpl] as [owner],
 * any other variant a [CampaignHandler].
 */
fun logMessage(
    owner: Any,
    campaignId: String,
    variant: Int,
    time: Long
): () -> String {
    // The message is built only when the lambda runs. If the owner's type does not match the
    // variant, the cast then throws ClassCastException.
    return {
        when (variant) {
            0 -> "${(owner as LocalRepositoryImpl).tag} updateExpiryTimeForCampaign() : $campaignId, $time"
            1 -> "${(owner as LocalRepositoryImpl).tag} updatePrimaryEventTimeForCampaign() : $campaignId, $time"
            else -> "${(owner as CampaignHandler).tag} scheduleHasNotProcessing() : campaignId = $campaignId, duration = $time"
        }
    }
}
