package unnamed

import com.moengage.trigger.evaluator.internal.repository.local.LocalRepositoryImpl

/**
 * Log message lambda for LocalRepositoryImpl.
 * Returns tag + method context with the campaign id and, for some kinds, a fixed suffix.
 */
class LocalRepositoryLogMessage(
    private val repository: LocalRepositoryImpl,
    private val campaignId: String,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds 3 and above log the result of the existence check. Every kind above 3, not only 4,
        // logs "not exists".
        return when (kind) {
            0 -> repository.tag + " deleteCampaign() : " + campaignId
            1 -> repository.tag + " getJobIdForCampaign() : " + campaignId
            2 -> repository.tag + " isCampaignPathExist() : " + campaignId
            3 -> "${repository.tag} isCampaignPathExist() : path for $campaignId exists"
            else -> "${repository.tag} isCampaignPathExist() : path for $campaignId not exists"
        }
    }
}
