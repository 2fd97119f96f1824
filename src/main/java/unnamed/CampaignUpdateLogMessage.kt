/*
 * Builds log text about an in-app campaign state update, prefixed with the updater's tag, with
 * mode selecting the message.
 */
package unnamed

import com.moengage.inapp.internal.tasks.UpdateCampaignState

class CampaignUpdateLogMessage(
    val state: UpdateCampaignState,
    val mode: Int,
) : () -> String {
    override fun invoke(): String {
        return when (mode) {
            // Reads updateType and campaignId only when invoked, so the text shows the state
            // object's values at logging time.
            0 -> {
                "${state.tag} update() : Update State: ${state.updateType}, Campaign-id:${state.campaignId}"
            }
            1 -> {
                "${state.tag} update() : Expected template type was self-handled. Not a" +
                        " self handled campaign will ignore update."
            }
            else -> {
                "${state.tag} update() : "
            }
        }
    }
}
