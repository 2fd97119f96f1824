/*
 * Produces log text for nudge-position bookkeeping, embedding the position and an identifier.
 */
package unnamed

import com.moengage.inapp.model.enums.InAppPosition

class InAppNudgeLogMessage(
    private val position: InAppPosition,
    private val identifier: String,
    private val kind: Int,
) : () -> String {
    /**
     * Kinds 0 and 1 label the identifier as an activity, while kind 2 and any other value label it
     * as a campaign id; only kind 2 covers visible nudges.
     */
    override fun invoke(): String = when (kind) {
        0 -> "InApp_8.7.1_InAppModuleManager addProcessingNudgePosition(): position: $position activity: $identifier"
        1 -> "InApp_8.7.1_InAppModuleManager updateVisibleNudgePosition(): position: $position activity: $identifier"
        2 -> "InApp_8.7.1_Utils removeProcessingAndVisibleNudgeFromCache() : position: $position campaignId: $identifier"
        else -> "InApp_8.7.1_Utils removeProcessingNudgeFromCache() : position: $position campaignId: $identifier"
    }

}
