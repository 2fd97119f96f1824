/*
 * Shows a prepared in-app view on an activity once a series of checks passes, recording a delivery
 * statistic or a log line for each reason not to show it. Non-intrusive templates (nudges) skip
 * the check for another visible in-app but must have a free position and stay under the per-screen
 * display limit. After the view is added, auto-dismiss is scheduled, the controller is told of a
 * first showing, and the view is cached. Any throwable is logged, and a native payload is then
 * removed from the processing-nudge cache.
 */
package unnamed

import android.app.Activity
import android.view.View

import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.removeProcessingNudgeFromCache
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.repository.InAppGlobalCache

import kotlin.jvm.functions.Function0

internal class InAppViewShowLambda(
    private val viewHandler: ViewHandler,
    private val payload: CampaignPayload,
    private val isReshown: Boolean,
    private val activity: Activity,
    private val view: View,
) : Function0<Unit> {
    override fun invoke() {
        try {
            // A recorded HTML setup failure for this SDK instance stops every showing, whatever
            // the template.
            if (InAppInstanceProvider
                    .getCacheForInstance(viewHandler.sdkInstance)
                    .hasHtmlCampaignSetupFailed
            ) {
                viewHandler.sdkInstance.logger.log {
                    "show(): Not shown. Potential WebView setup " +
                        "failure."
                }
                return
            }

            val isNonIntrusived =
                payload.templateType == "NON_INTRUSIVE"
            // A reshown campaign may replace a visible in-app; a first showing waits, and the
            // delivery logger records IMP_ANTR_CMP_VISB.
            if (!isNonIntrusived &&
                InAppModuleManager.isInAppVisible() &&
                !isReshown
            ) {
                viewHandler.sdkInstance.logger.log {
                    "InApp_8.7.1_ActivityLifeCycleHandler " +
                        "onResume: inapp currently in progress, waiting for this to dismiss " +
                        "${payload.campaignId}"
                }

                InAppInstanceProvider
                    .getDeliveryLoggerForInstance(viewHandler.sdkInstance)
                    .updateStatForCampaign(payload, "IMP_ANTR_CMP_VISB")

                return
            }

            val activityName = activity.javaClass.name
            if (payload.templateType == "NON_INTRUSIVE") {
                // Every non-intrusive payload is expected to be a NativeCampaignPayload; any other
                // type throws here and lands in the catch block.
                val nudgePosition = (payload as NativeCampaignPayload).position

                // Positions are tracked per activity class name, so a taken position blocks the
                // nudge only on this screen.
                if (InAppModuleManager.isNudgePositionVisible(nudgePosition, activityName)) {
                    InAppInstanceProvider
                        .getDeliveryLoggerForInstance(viewHandler.sdkInstance)
                        .updateStatForCampaign(
                            payload,
                            "IMP_NUDGE_PSTN_UNAVL",
                        )

                    viewHandler.sdkInstance.logger.log {
                        "onResume: Another nudge" +
                            " shown for position ${nudgePosition.name} on current " +
                            "screen. Nudge will be shown on next screen" +
                            " $payload"
                    }
                    return
                }

                // Also counted per activity class name; a nudge that hits the limit is recorded
                // with IMP_NUDGE_SCR_MAX_SHW_LMT and dropped.
                if (InAppModuleManager.hasMaxNudgeDisplayLimitReached(activityName)) {
                    InAppInstanceProvider
                        .getDeliveryLoggerForInstance(viewHandler.sdkInstance)
                        .updateStatForCampaign(
                            payload,
                            "IMP_NUDGE_SCR_MAX_SHW_LMT",
                        )

                    viewHandler.sdkInstance.logger.log {
                        "onResume: Maximum nudge limit reached " +
                            "for current screen. Not showing $payload"
                    }
                    return
                }
            }

            val parentWindowLayout = viewHandler.getWindowRoot(activity)

            val addViewToHierarchy =
                InAppModuleManager.addInAppToViewHierarchy(
                    parentWindowLayout,
                    view,
                    payload,
                    viewHandler.sdkInstance,
                    activityName,
                )

            // When the view cannot be attached, nothing after this point runs, so no auto-dismiss,
            // shown callback or caching happens.
            if (!addViewToHierarchy) {
                viewHandler.sdkInstance.logger.log {
                    "show(): Cannot add view to root view."
                }
                return
            }

            viewHandler.autoDismissInAppIfRequired(
                parentWindowLayout,
                payload,
                view,
                activity,
            )

            // onInAppShown fires only for a first showing, so a reshown campaign does not trigger
            // it a second time.
            if (!isReshown) {
                InAppInstanceProvider
                    .getControllerForInstance(viewHandler.sdkInstance)
                    .onInAppShown(activity, payload)
            }
            InAppGlobalCache.cacheVisibleCampaignViewIfRequired(
                viewHandler.sdkInstance,
                activity.applicationContext,
                payload.campaignId,
                view,
            )
        } catch (e: Throwable) {
            viewHandler.sdkInstance.logger.log(
                1,
                e,
            ) {
                "show() : "
            }
            // Only native payloads are cleared from the processing-nudge cache; other payload
            // types are only logged.
            if (payload is NativeCampaignPayload) {
                removeProcessingNudgeFromCache(
                    viewHandler.sdkInstance,
                    payload,
                )
            }
        }
    }
}
