/*
 * Creates a log line that names a ModuleCacheManager operation and the campaign module, prefixed
 * with the manager tag. The scenario number selects which operation name appears.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule

/**
 * Anonymous class extracted from ModuleCacheManager.
 * Implements () -> String function for logging messages in various contexts.
 */
internal class ModuleCacheLogMessage(
    private val manager: ModuleCacheManager,
    private val campaignModule: CampaignModule,
    private val scenario: Int
) : () -> String {
    override fun invoke(): String {
        // Scenarios 0 to 4 map to fixed operation names. Any other value, negatives included,
        // gives the removePendingCache message.
        return when (scenario) {
            // The module appears in the line through its toString.
            0 -> "${manager.tag} addModuleForCampaignEvaluation() : module = $campaignModule"
            1 -> "${manager.tag} deleteCache() : module = $campaignModule"
            2 -> "${manager.tag} getCampaignPath() : module = $campaignModule"
            3 -> "${manager.tag} getPendingCampaigns() : module = $campaignModule"
            4 -> "${manager.tag} isEvaluationPathAvailable() : module = $campaignModule"
            else -> "${manager.tag} removePendingCache() : module = $campaignModule"
        }
    }
}
