/*
 * Supplies a log message on demand for view-building steps. Invoking it joins the builder's tag
 * with text chosen by the message type, plus details from the captured campaign.
 */
package unnamed

import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.meta.InAppCampaign

class InAppLogMessage(
    private val builder: ViewBuilder,
    private val campaign: InAppCampaign,
    private val messageType: Int
) : Function0<String> {
    override fun invoke(): String {
        return when (messageType) {
            // Types 0 and 1 use only the campaign id and position from its metadata.
            0 -> builder.tag + " filterNudges() :  " + campaign.campaignMeta.campaignId + ": position: " + campaign.campaignMeta.position + " "
            1 -> builder.tag + " filterNudges() : " + campaign.campaignMeta.campaignId + ", mandatory parameter position is missing"
            // Types 2 to 4, and the fallback, embed the whole campaign through its string form.
            2 -> builder.tag + " getSelfHandledInApp() : Suitable InApp: " + campaign
            3 -> builder.tag + " showGeneralInApp() : Suitable InApp " + campaign
            4 -> builder.tag + " showInAppPreview() : " + campaign
            else -> builder.tag + " showTriggeredInApp() : suitable campaign: " + campaign + ", will fetch payload"
        }
    }
}
