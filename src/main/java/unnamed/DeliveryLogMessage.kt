/*
 * Builds, on demand, a log line for an in-app campaign that failed a delivery stage, giving the
 * logger tag, the campaign id and the status code.
 */
package unnamed

import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.InAppCampaign

class DeliveryLogMessage(private val logger: DeliveryLogger, private val campaign: InAppCampaign, private val statusCode: EvaluationStatusCode, private val type: Int) : Function0<String?> {
    override fun invoke(): String? {
        // Type 0 labels the line as logEvaluationStageFailures; any other type labels it as
        // logPriorityStageFailure.
        return when (type) {
            0 -> "${logger.tag} logEvaluationStageFailures() : Campaign-id: ${campaign.getCampaignMeta().getCampaignId()}, status code: $statusCode"
            else -> "${logger.tag} logPriorityStageFailure() : Campaign-id: ${campaign.getCampaignMeta().getCampaignId()}, status code: $statusCode"
        }
    }
}
