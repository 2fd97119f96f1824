/*
 * Builds on demand a debug line for a nudge display decision, combining the view builder's tag,
 * the campaign id and the visibility, processing and eligibility flags.
 */
package unnamed

import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.meta.InAppCampaign

internal class NudgeInAppLog(
    private val viewBuilder: ViewBuilder,
    private val campaign: InAppCampaign,
    private val isNudgePositionVisible: Boolean,
    private val isNudgePositionProcessing: Boolean,
    private val isCampaignVisible: Boolean,
    private val isCampaignProcessing: Boolean,
    private val isEligible: Boolean
) : () -> String {
    override fun invoke(): String {
        // The flags are fixed when this object is constructed. The tag and campaign id are read
        // only when invoke runs.
        return "${viewBuilder.tag} showNudgeInApp() : " +
                " ${campaign.campaignMeta.campaignId}" +
                " isNudgePositionVisible: $isNudgePositionVisible" +
                " isNudgePositionProcessing: $isNudgePositionProcessing" +
                " isCampaignVisible: $isCampaignVisible," +
                " isCampaignProcessing: $isCampaignProcessing" +
                " " +
                " is eligible? $isEligible"
    }
}
