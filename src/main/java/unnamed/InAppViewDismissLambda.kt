/*
 * Packs five unrelated no-argument callbacks into one class, selected by caseId, and casts
 * receiver, first, second and third to whatever each case needs. Case 0 forwards a callback,
 * DialogProperties and LayoutDirection to DialogController.updateParameters. Cases 1 to 3 build
 * log text prefixed with an Evaluator or ModuleCacheManager tag. Any other caseId detaches a view
 * from its parent. In that detach case, receiver is the InAppConfigMeta, first the ViewHandler,
 * second the Context for loading animations and third the view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import org.json.JSONObject

class InAppViewDismissLambda(private val caseId:Int,private val receiver: Any?,private val first: Any?,private val second:Any?,private val third:Any?) :
    () -> Any {
    override fun invoke(): Any {
        // Case 0 and the detach case return Unit and the log cases return a String; an argument of
        // the wrong type makes the cast throw.
        when (caseId) {
            0 -> {
                (receiver as DialogController).updateParameters(first as () -> Unit,second as DialogProperties,third as LayoutDirection)
                return Unit
            }
            // Only the JSONObject may be null here, and then it prints as null.
            1 -> return (receiver as Evaluator).tag + " evaluateEnrichedEvent() : event = ${first as EnrichedEvent}, eventNameToBeMatch = ${second as String}, " +
                    "eventAttributeToBeMatch = ${third as JSONObject?}"
            2 -> return (receiver as ModuleCacheManager).tag + " addCampaignToPendingCampaigns() : module = ${first as CampaignModule}, " +
                    "campaignId = ${second as String}, triggerPoint = ${third as EvaluationTriggerPoint}"
            3 -> return (receiver as ModuleCacheManager).tag + " notifyCampaignEvaluationFailed() : module = ${first as CampaignModule}, " +
                    "failureReason = ${second as CampaignFailureReason}, campaignIds = ${third as Set<*>}"
            else -> {
                val view = third as View
                val viewHandler = first as ViewHandler
                val inAppConfig = receiver as InAppConfigMeta
                // Native in-apps play the container's exit animation before the view is removed
                if (inAppConfig.inAppType == InAppType.NATIVE) {
                    viewHandler.sdkInstance.logger.log { ViewHandlerLogMessage(viewHandler, 14)().toString() }
                    val primaryContainer = inAppConfig.primaryContainer
                    // Without a primary container the method returns before removeView, so the
                    // view stays attached.
                    if (primaryContainer == null) {
                        viewHandler.sdkInstance.logger.log(2) { ViewHandlerLogMessage(viewHandler, 16)().toString() }
                        return Unit
                    }
                    val animation = (primaryContainer.style as ContainerStyle).animation
                    // An exit value of -1 skips loading; any other value is loaded as an animation
                    // resource through the given Context.
                    if (animation != null && animation.exit != -1) {
                        val exitAnim: Animation = AnimationUtils.loadAnimation(second as Context, animation.exit)
                        view.animation = exitAnim
                    }
                }
                // Non-native in-apps reach this directly and native ones come after the animation
                // step; the parent must be a ViewGroup or the cast throws.
                viewHandler.sdkInstance.logger.log { ViewHandlerLogMessage(viewHandler, 15)().toString() }
                (view.parent as ViewGroup).removeView(view)
                return Unit
            }
        }
    }
}
