/*
 * Builds one of three campaign-error log messages, chosen by caseIndex and prefixed with the
 * repository's tag.
 */
package unnamed

import com.moengage.inapp.internal.model.network.CampaignError

class CampaignErrorLogLambda(
    private val repository: com.moengage.inapp.internal.repository.InAppRepository,
    private val error: CampaignError,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Any index other than 0 or 1, including negatives, gives the bulk-log message.
        return when (caseIndex) {
            0 -> "${repository.tag} fetchCampaignsPayload() : $error"
            1 -> "${repository.tag} processCampaignsFailure() : Error: $error"
            else -> "${repository.tag} processCampaignsFailure() : will bulk log. Error: $error"
        }
    }
}
