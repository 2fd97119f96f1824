/*
 * Supplies one of thirteen eligibility log messages for an evaluator, chosen by caseIndex. Cases 0
 * and 2 read the instance's scheduled-campaign cache when invoked, so the id list reflects that
 * moment. The other cases are fixed strings prefixed with the evaluator's tag.
 */
package unnamed

import com.moengage.inapp.internal.InAppInstanceProvider

class EligibilityLogLambda(
    private val evaluator: com.moengage.inapp.internal.Evaluator,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Any index above 11 or below 0 falls to the blocked-on-screen message.
        return when (caseIndex) {
            // Only the key set of the scheduled-campaign map is appended, in its toString form;
            // for example, an empty cache ends the text with campaignIds=[].
            0 -> buildString {
                appendTag(evaluator, this, " getAllEligibleCampaignsFromList(): Exclude already scheduled delay in-app campaigns with campaignIds=")
                append(InAppInstanceProvider.getCacheForInstance(evaluator.sdkInstance).getScheduledCampaigns().keys)
            }
            // Cases 1 and 3 are the two null-activity messages, and they differ only in the method
            // name.
            1 -> "${evaluator.tag} getAllEligibleCampaignsFromList() : Activity name is null cannot process campaigns"
            2 -> buildString {
                appendTag(evaluator, this, " getEligibleCampaignFromList(): Exclude already scheduled delay in-app campaigns with campaignIds=")
                append(InAppInstanceProvider.getCacheForInstance(evaluator.sdkInstance).getScheduledCampaigns().keys)
            }
            3 -> "${evaluator.tag} getEligibleCampaignFromList() : Activity name is null cannot process campaigns"
            4 -> "${evaluator.tag} isCampaignEligibleForDisplay() : Global minimum delay check passed."
            5 -> "${evaluator.tag} isCampaignEligibleForDisplay() : Cannot show campaign: meta.campaignId reason: campaign expired"
            6 -> "${evaluator.tag} isCampaignEligibleForDisplay() : Campaign expiry check passed."
            7 -> "${evaluator.tag} isCampaignEligibleForDisplay() : Show only in screen check has passed"
            8 -> "${evaluator.tag} isCampaignEligibleForDisplay(): Context check has passed."
            9 -> "${evaluator.tag} isCampaignEligibleForDisplay(): Max count check passed."
            10 -> "${evaluator.tag} isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed."
            11 -> "${evaluator.tag} isCampaignEligibleForDisplay() : Max nudges display on screen check passed"
            else -> "${evaluator.tag} isCampaignEligibleForDisplay() : InApp Blocked on screen check passed."
        }
    }
}
