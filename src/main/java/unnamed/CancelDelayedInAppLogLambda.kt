/*
 * Builds a log message about cancelling a delayed in-app task: the controller and a phrase go
 * through BuilderUtils.appendTagAndString, and the payload's campaign id is appended.
 */
package unnamed

import com.moengage.inapp.internal.DelayedInAppData
import com.moengage.inapp.internal.InAppController

class CancelDelayedInAppLogLambda(
    private val inAppController: InAppController,
    private val delayedInAppData: DelayedInAppData,
    private val kind: Int
) : () -> String {
    /**
     * Kind 0 gives the "will try to cancel" text and any other kind gives the "successfully
     * cancelled" text, so a wrong kind silently yields the success message.
     */
    override fun invoke(): String = when (kind) {
        0 -> StringBuilder().also { sb ->
            BuilderUtils.appendTagAndString(
                inAppController,
                sb,
                " cancelScheduledCampaign(): Will try to cancel delayed in-app task for campaignId: "
            )
        }.append(delayedInAppData.payload.campaignId).toString()
        else -> StringBuilder().also { sb ->
            BuilderUtils.appendTagAndString(
                inAppController,
                sb,
                " cancelScheduledCampaign(): Successfully cancelled delayed in-app task for campaignId: "
            )
        }.append(delayedInAppData.payload.campaignId).toString()
    }
}
