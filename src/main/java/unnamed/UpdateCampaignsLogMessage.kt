/*
 * A zero-argument lambda that builds a log line for updateCampaignsForEvaluation only when
 * invoked. The line holds the handler tag, then campaignId, the trigger JSON and expiryTime.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignHandler
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class UpdateCampaignsLogMessage(
  val campaignHandler: CampaignHandler,
  val campaignId: String,
  val trigger: JSONObject,
  val expiryTime: Long
) : Lambda<String>(0), () -> String {
  override fun invoke(): String {
    val stringBuilder = StringBuilder()
    CommonHelpers.appendHandlerTag(
      campaignHandler,
      stringBuilder,
      " updateCampaignsForEvaluation() : campaignId = "
    )
    stringBuilder.append(campaignId)
    stringBuilder.append(", trigger = ")
    // append(Object) uses trigger's toString, which for JSONObject is its compact JSON text.
    stringBuilder.append(trigger)
    stringBuilder.append(", expiryTime = ")
    stringBuilder.append(expiryTime)
    return stringBuilder.toString()
  }
}
