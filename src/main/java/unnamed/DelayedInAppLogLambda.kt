/*
 * Builds log text lazily for one campaign, with messageType picking the message. Types 2 and 4 go
 * through CampaignLogHelper.appendCampaignId, and their prefixes differ only by a trailing space.
 */
package unnamed

import com.moengage.inapp.internal.model.CampaignPayload

import kotlin.jvm.functions.Function0

class DelayedInAppLogLambda(val payload: CampaignPayload, val messageType: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Any type outside 0 to 4 yields the cache-removal message.
        return when (messageType) {
            0 -> {
                "InApp_8.7.1_InAppModuleManager addInAppToViewHierarchy(): showing campaign " +
                    "${payload.campaignId} "
            }

            1 -> {
                "getContainerIdFromCampaignPayload() : $payload"
            }

            2 -> {
                CampaignLogHelper.appendCampaignId(
                    payload,
                    StringBuilder("showDelayInApp(): Executing for campaignId:"),
                )
            }

            3 -> {
                "showDelayInApp(): Module disabled. Cannot show " +
                    "campaign: ${payload.campaignId}."
            }

            4 -> {
                CampaignLogHelper.appendCampaignId(
                    payload,
                    StringBuilder("showDelayInApp(): Executing for campaignId: "),
                )
            }

            else -> {
                "showDelayInApp(): Remove campaignId:" +
                    "${payload.campaignId} from cache"
            }
        }
    }
}
