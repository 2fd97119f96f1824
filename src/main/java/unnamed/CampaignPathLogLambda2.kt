/*
 * Builds a log message lazily as a no-argument function, so the text is only assembled when
 * invoked. A caseIndex of 0 gives a deletion message naming the campaign id. Any other value gives
 * an onSdkInitialised message. Each message starts with the tag written for the handler.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo

class CampaignPathLogLambda2(
    private val handler: CampaignHandler,
    private val pathInfo: CampaignPathInfo,
    private val caseIndex: Int,
) : Function0<String> {

    override fun invoke(): String {
        return when (caseIndex) {
            0 -> {
                val stringBuilder = StringBuilder()
                CommonHelpers.appendHandlerTag(handler, stringBuilder, " deleteCampaignPath() : ")
                stringBuilder.append(pathInfo.campaignId)
                stringBuilder.append(" deleting data's")
                stringBuilder.toString()
            }

            else -> {
                val stringBuilder = StringBuilder()
                CommonHelpers.appendHandlerTag(handler, stringBuilder, " onSdkInitialised() : processing ")
                // Appends the whole path info through its toString, not just the id.
                stringBuilder.append(pathInfo)
                stringBuilder.toString()
            }
        }
    }
}
