/*
 * Packs a branch number and three untyped values into one no-argument callback. When called, it
 * either builds a log message or performs a small side effect. Each branch casts receiver, arg1
 * and arg2 to the classes it expects and reads tags or fields from them, so the values given at
 * construction must fit the chosen type. Most branches return a String. Branches 6, 16 and 25 call
 * into other objects and return Unit. Any type outside 0 to 28 falls to the last branch, which
 * expects a UserAttributeHandler.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceError
import com.moengage.core.Properties
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler
import com.moengage.core.internal.model.Event
import com.moengage.firebase.internal.FcmController
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.html.InAppWebViewClient
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.actions.TrackAction
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.model.meta.CampaignState
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.repository.InAppCache
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.actions.Action
import com.moengage.pushbase.internal.MemoryCache
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.action.ClickHandler
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.richnotification.internal.IntentActionHandler
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a log message or runs a small callback, selected by [type].
 */
internal class DebugMessageLambda : () -> Any {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own branch, and every other
     * value, including negative ones, uses the final branch.
     */
    val type: Int
    /**
     * Usually the object whose tag starts the message. In branch 16 it is instead the
     * LifecycleType that picks which listener method runs.
     */
    val receiver: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(type: Int, arg1: String?, receiver: Any?, arg2: Any?) {
        // This form requires arg1 to be a String? at the call site. The other constructor takes
        // any arg1 and orders its parameters differently, but both fill the same four fields.
        this.type = type
        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
    }

    constructor(receiver: Any?, arg2: Any?, type: Int, arg1: Any?) {
        this.type = type
        this.receiver = receiver
        this.arg2 = arg2
        this.arg1 = arg1
    }

    /**
     * A value that does not fit its branch fails with ClassCastException. A non-null cast such as
     * arg2 as CampaignPayload also fails on null. Nullable casts let null through, and null then
     * prints as the text null.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val stringBuilder = StringBuilder()
                // Each branch built on a StringBuilder first hands the receiver, the fresh builder
                // and a method label to a helper, then appends its details to that same builder.
                ActionHandlerLogText.appendTag(receiver as ActionHandler, stringBuilder, " copyAction() : ")
                stringBuilder.append(arg2 as Action?)
                    .append(", Campaign Id: ")
                    .append(arg1 as String?).toString()
            }

            1 -> {
                val stringBuilder = StringBuilder()
                ActionHandlerLogText.appendTag(receiver as ActionHandler, stringBuilder, " trackUserAttribute() : ")
                stringBuilder.append(arg2 as TrackAction?)
                    .append(", Campaign Id: ")
                    .append(arg1 as String?).toString()
            }

            2 -> {
                val stringBuilder = StringBuilder()
                CampaignHandlerLogText.appendTag(
                    receiver as CampaignHandler,
                    stringBuilder,
                    " evaluateCampaignAndResetPathIfRequired() : "
                )
                // Branch 2 takes the path info from arg2 and the trigger point from arg1, while
                // branch 10 takes them the other way round. So the slots mean different things per
                // branch, and callers must fill them to match.
                stringBuilder.append(arg2 as CampaignPathInfo?).append(", ")
                    .append(arg1 as EvaluationTriggerPoint?).toString()
            }

            3 -> {
                val stringBuilder = StringBuilder()
                CampaignHandlerLogText.appendTag(
                    receiver as CampaignHandler,
                    stringBuilder,
                    " evaluatePendingEventsAndCampaigns() : processing "
                )
                stringBuilder.append(arg1 as String?).append(", ")
                    .append(arg2 as EvaluationTriggerPoint?).toString()
            }

            4 -> {
                val manager = receiver as CampaignPathManager
                // The filters come from arg2 and the operator from arg1. A null JSONArray prints
                // as null.
                val filters = arg2 as JSONArray?
                val filterOperator = arg1 as String?
                "${manager.tag} buildSecondaryTriggeredPath() : filters = $filters, " +
                        "filterOperator = $filterOperator"
            }

            5 -> {
                val handler = receiver as ClickHandler
                // Reads the flag through the payload's addOnFeatures, so arg2 must be a non-null
                // NotificationPayload.
                val dismissOnClick =
                    (arg2 as NotificationPayload).addOnFeatures.shouldDismissOnClick
                val tag = arg1 as String?
                "${handler.tag} dismissNotificationAfterClick() : " +
                        "dismiss notification: $dismissOnClick, Notification Tag: $tag"
            }

            // Calls beginDelayedTransition on the object returned by the receiver's g(), with arg2
            // as the ViewGroup and arg1 passed unchanged. It then yields Unit so that invoke still
            // returns Any.
            6 -> {
                (receiver as androidx.fragment.app.h).g().beginDelayedTransition(arg2 as ViewGroup, arg1)
                Unit
            }

            7 -> {
                val deliveryLogger = receiver as DeliveryLogger
                val payload = arg2 as CampaignPayload
                val statusCode = arg1 as EvaluationStatusCode?
                "${deliveryLogger.tag} logImpressionStageFailure() : " +
                        "Campaign-id: ${payload.campaignId}, status code: $statusCode"
            }

            // Branches 8 and 9 share the updateStatForCampaign label. Branch 8 reads the id
            // through an InAppCampaign's campaignMeta, while branch 9 reads it directly from a
            // CampaignPayload.
            8 -> {
                val deliveryLogger = receiver as DeliveryLogger
                val inAppCampaign = arg2 as InAppCampaign
                val reason = arg1 as String?
                "${deliveryLogger.tag} updateStatForCampaign() : " +
                        "Campaign-id: ${inAppCampaign.campaignMeta.campaignId}, reason: $reason"
            }

            9 -> {
                val deliveryLogger = receiver as DeliveryLogger
                val payload = arg2 as CampaignPayload
                val reason = arg1 as String?
                "${deliveryLogger.tag} updateStatForCampaign() : " +
                        "Campaign-id: ${payload.campaignId}, reason: $reason"
            }

            10 -> {
                val evaluator = receiver as Evaluator
                val triggerPoint = arg2 as EvaluationTriggerPoint?
                val pathInfo = arg1 as CampaignPathInfo?
                "${evaluator.tag} evaluateCampaign() : " +
                        "triggerPoint = $triggerPoint, pathInfo = $pathInfo"
            }

            11 -> {
                val stringBuilder = StringBuilder()
                InAppEvaluatorLogText.appendTag(
                    receiver as com.moengage.inapp.internal.Evaluator,
                    stringBuilder,
                    " isCampaignEligibleForDisplay() : Evaluating: "
                )
                // The message spans lines: first the id, then the whole meta through its toString,
                // then the state, each part after a newline marker.
                val meta = arg2 as CampaignMeta
                stringBuilder.append(meta.campaignId).append("\n Campaign meta: ").append(meta)
                    .append(" \n State: ").append(arg1 as CampaignState?).toString()
            }

            12 -> {
                val controller = receiver as FcmController
                // The token comes from arg1 and the source that registered it from arg2; either
                // may be null.
                val token = arg1 as String?
                val registeredBy = arg2 as String?
                "${controller.tag} processToken() : " +
                        "Will try to process push token. Token:$token registered by: $registeredBy"
            }

            13 -> {
                val stringBuilder = StringBuilder()
                InAppLogText.appendScriptInterfaceTag(
                    receiver as HtmlJavaScriptInterface,
                    stringBuilder,
                    " setUserAttribute() : name: "
                )
                // The name is appended here. The value in arg2, left uncast, goes to the helper
                // together with the closing text, and the helper's return value becomes the
                // result.
                StringBuilderText.appendAndFinish(
                    stringBuilder.append(arg1 as String?).append(" value: "),
                    arg2,
                    ", unsupported data type."
                )
            }

            14 -> {
                val inAppCache = receiver as InAppCache
                val currentActivity = arg1 as String?
                val campaignId = arg2 as String?
                "${inAppCache.tag} removeVisibleNonIntrusiveNudge() : " +
                        "currentActivity: $currentActivity, campaignId: $campaignId"
            }

            15 -> {
                val stringBuilder = StringBuilder()
                InAppLogText.appendControllerTag(
                    receiver as InAppController,
                    stringBuilder,
                    " notifyLifecycleChange() : Will try to notify listeners, campaignId: "
                )
                // The campaign id comes from the non-null InAppConfigMeta in arg2, while the
                // lifecycle type in arg1 may be null.
                stringBuilder.append((arg2 as InAppConfigMeta).campaignId).append(", lifecycle event: ")
                    .append(arg1 as LifecycleType?).toString()
            }

            16 -> {
                val inAppData = arg1 as InAppData
                val listener = arg2 as InAppLifeCycleListener
                val lifecycleType = receiver as LifecycleType
                // Chooses by ordinal, not by constant. Ordinal 0 calls onShown and ordinal 1 calls
                // onDismiss, and any other ordinal calls nothing. Reordering the constants of
                // LifecycleType would change which listener method runs.
                when (lifecycleType.ordinal) {
                    1 -> listener.onDismiss(inAppData)
                    0 -> listener.onShown(inAppData)
                }
                Unit
            }

            17 -> {
                val stringBuilder = StringBuilder()
                InAppLogText.appendControllerTag(
                    receiver as InAppController,
                    stringBuilder,
                    " scheduleInApp(): Try to schedule an in-app campaign for campaignId: "
                )
                // The campaign id comes from the payload in arg2 and the delay from the
                // displayControl of arg1's campaignMeta. Both casts are non-null, so a null in
                // either slot fails.
                stringBuilder.append((arg2 as CampaignPayload).campaignId).append(" after delay: ")
                    .append((arg1 as InAppCampaign).campaignMeta.displayControl.delay).toString()
            }

            18 -> {
                val fileManager = receiver as InAppFileManager
                val campaignId = arg1 as String?
                val url = arg2 as String?
                "${fileManager.tag} getVideo(): " +
                        "will try to fetch video from the url for campaignId: $campaignId, url: $url"
            }

            19 -> {
                val inAppRepository = receiver as InAppRepository
                val campaignId = arg1 as String?
                val errorBody = arg2 as String?
                "${inAppRepository.tag} processError() : " +
                        "Campaign id: $campaignId, error response: $errorBody"
            }

            20 -> {
                val tag = (receiver as InAppWebViewClient).tag
                val error = arg2 as WebResourceError
                // Both error and request are non-null casts. The message reports the error's
                // description and code together with the request URL.
                val request = arg1 as WebResourceRequest
                "$tag onReceivedError() : " +
                        "description : ${error.description}, " +
                        "errorCode: ${error.errorCode} , failingUrl: ${request.url}"
            }

            21 -> {
                val handler = receiver as IntentActionHandler
                val notificationTag = arg1 as String?
                val templateName = arg2 as String?
                "${handler.tag} dismissNotification() : " +
                        "notificationTag: $notificationTag, templateName: $templateName"
            }

            22 -> {
                val memoryCache = receiver as MemoryCache
                val imageUrl = arg1 as String?
                val bitmap = arg2 as Bitmap?
                val stringBuilder = StringBuilder()
                // Logs only whether a bitmap was found, as true or false, not the bitmap itself.
                stringBuilder.append(memoryCache.tag)
                    .append(" getBitmapFromUrl(): Cache for image ")
                    .append(imageUrl).append(" exists - ").append(bitmap != null).toString()
            }

            23 -> {
                val manager = receiver as ModuleCacheManager
                val campaignModule = arg2 as CampaignModule?
                val event = arg1 as Event?
                "${manager.tag} addEventToPendingEvents() : " +
                        "module = $campaignModule, event = $event"
            }

            24 -> {
                val manager = receiver as ModuleCacheManager
                // Both module and the campaignIds map may be null. The map is cast with star
                // projections because its key and value types cannot be checked at run time.
                val module = arg2 as CampaignModule?
                val campaignIds = arg1 as Map<*, *>?
                "${manager.tag} notifyCampaignEvaluationSuccess() : " +
                        "module = $module, campaignIds = $campaignIds"
            }

            25 -> {
                val handler = receiver as NotificationHandler
                val context = arg2 as Context
                val originalPayload = arg1 as Bundle
                // Looks up the per-instance cache from the handler's sdkInstance and calls its
                // messageListener with the context from arg2 and the payload from arg1. No message
                // is built in this branch.
                PushBaseInstanceProvider.getCacheForInstance(handler.sdkInstance)
                    .messageListener.onNotificationCleared(context, originalPayload)
                Unit
            }

            26 -> {
                // The value in arg2 is not cast, so any object is printed through its toString.
                val properties = receiver as Properties
                val name = arg1 as String?
                val value = arg2
                "${properties.tag} processObjectAttribute() : Will process: $name : $value"
            }

            27 -> {
                val tracker = receiver as SegmentTrackingHandler
                val eventName = arg1 as String?
                val attributes = arg2 as JSONObject?
                "${tracker.tag} trackEvent() : Event name: $eventName Attributes: $attributes"
            }

            28 -> {
                val handler = receiver as TriggeredInAppHandler
                val reason = arg2 as CampaignFailureReason?
                val campaignIds = arg1 as Set<*>?
                "${handler.tag} onCampaignEvaluationFailed() : $reason, $campaignIds"
            }

            else -> {
                // Reached by every type other than 0 to 28. The new id from arg2 and a space
                // character go to the helper, whose return value becomes the result.
                val handler = receiver as UserAttributeHandler
                StringBuilderText.appendWithTrailingChar(
                    StringBuilder().append(handler.tag)
                        .append(" processUserUniqueId(): Existing Id: ").append(arg1 as String?)
                        .append(", New Id: "),
                    arg2 as String?,
                    ' '
                )
            }
        }
    }
}
