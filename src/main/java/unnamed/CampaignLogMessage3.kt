/*
 * Builds log message text on demand for campaign handling. An instance captures a handler, a
 * campaign id and a message kind, and each invoke call puts the handler's tag before a fixed
 * phrase chosen by the kind, with the id inserted into it.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignHandler

private class CampaignLogMessage3(
    private val handler: CampaignHandler,
    private val campaignId: String,
    private val messageKind: Int
) : () -> String {
    /**
     * Kinds 0 to 4 each pick their own phrase, and any other value, including negatives, falls to
     * the expiry-update text; for example kind 3 with id c1 gives the tag followed by "
     * scheduleHasNotProcessing() : job scheduled for c1".
     */
    override fun invoke(): String = when (messageKind) {
        0 -> {
            val result = StringBuilder()
            result.append(handler.tag)
            result.append(" evaluateHasNotExecutedCampaign() : campaignId = ")
            result.append(campaignId)
            result.toString()
        }
        1 -> {
            val result = StringBuilder()
            result.append(handler.tag)
            result.append(" processEventForPrimaryCondition() : campaignId = ")
            result.append(campaignId)
            result.toString()
        }
        2 -> {
            val result = StringBuilder()
            result.append(handler.tag)
            result.append(" processEventForSecondaryCondition() : campaignId = ")
            result.append(campaignId)
            result.toString()
        }
        3 -> {
            val result = StringBuilder()
            result.append(handler.tag)
            result.append(" scheduleHasNotProcessing() : job scheduled for ")
            result.append(campaignId)
            result.toString()
        }
        4 -> {
            val result = StringBuilder()
            result.append(handler.tag)
            result.append(" updateCampaignsForEvaluation(): ")
            result.append(campaignId)
            result.append(" already available in cache, ignoring campaign")
            result.toString()
        }
        else -> {
            // Kind 4 and this branch share their text up to the id and differ only in the trailing
            // clause.
            val result = StringBuilder()
            result.append(handler.tag)
            result.append(" updateCampaignsForEvaluation(): ")
            result.append(campaignId)
            result.append(" already available in cache, will update the expiry time")
            result.toString()
        }
    }
}
