/*
 * Builds one of three log messages from the controller's tag and the campaign's id, chosen by
 * type: 0 reports a shown in-app, 1 reports a campaign added to the schedule cache, and any other
 * value reports a scheduling failure. Tag and id are read at invoke time, not at construction.
 */
package unnamed

import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.model.CampaignPayload

class InAppLogMessage3(
    private val controller: InAppController,
    private val campaignPayload: CampaignPayload,
    private val type: Int
    ) : () -> String {
    override fun invoke(): String {
        // Example: with type 1, tag T and campaign id C, the result is "T scheduleInApp(): Add
        // campaignId: C to scheduled in-app cache".
        return when (this.type) {
            0 -> {
                var builder = StringBuilder()
                builder.append(this.controller.tag)
                builder.append(" onInAppShown() : ")
                builder.append(this.campaignPayload.campaignId)
                builder.toString()
            }
            1 -> {
                var builder = StringBuilder()
                builder.append(this.controller.tag)
                builder.append(" scheduleInApp(): Add campaignId: ")
                builder.append(this.campaignPayload.campaignId)
                builder.append(" to scheduled in-app cache")
                builder.toString()
            }
            else -> {
                // Every type other than 0 or 1, including negative values, lands on this failure
                // message.
                var builder = StringBuilder()
                builder.append(this.controller.tag)
                builder.append(" scheduleInApp(): Unable to schedule an in-app campaign for campaignId: ")
                builder.append(this.campaignPayload.campaignId)
                builder.toString()
            }
        }
    }
}
