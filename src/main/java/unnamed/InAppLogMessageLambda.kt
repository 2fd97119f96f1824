/*
 * Runs one of the small actions chosen by kind, each casting owner and argument to the types that
 * kind expects, so a mismatch fails at the cast. Most kinds return a log string made of the
 * owner's tag, a method name and the argument's string form. Kind 0 instead returns a private
 * SharedPreferences file named by argument. Kinds 18 and 21 forward argument to a listener
 * callback, and kind 27 removes an observer from a lifecycle. Any value outside 0 to 28 falls to
 * the final branch.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Lifecycle
import com.moengage.core.internal.data.reports.SyncHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.reports.SyncMeta
import com.moengage.core.internal.notifier.state.StateNotifier
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.user.registration.RegistrationData
import com.moengage.core.model.user.registration.RegistrationType
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.engine.TAG
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.CampaignsPayload
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.internal.testinapp.TestInAppHelper
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.richnotification.internal.builder.TemplateBuilder
import com.moengage.richnotification.internal.builder.TemplateHelper
import com.moengage.richnotification.internal.builder.TimerTemplateBuilder
import com.moengage.richnotification.internal.models.ProgressProperties
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository

class InAppLogMessageLambda(
    val owner: Any,
    val argument: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * The final branch expects a ViewAlignment owner and a nullable Int gravity, so a missing
     * gravity prints as "null" instead of failing.
     */
    override fun invoke(): Any? = when (kind) {
        // MODE_PRIVATE limits the file to the calling app, and argument supplies the file name.
        0 -> (owner as Context).getSharedPreferences(argument as String, Context.MODE_PRIVATE)
        1 -> (owner as ShowTestInApp).tag + " displayTestInAppIfPossible() : payload: " + (argument as CampaignPayload)
        2 -> (owner as StateNotifier).tag + " notifyObservers() : Notifying observers - " + (argument as UserStateData)
        3 -> (owner as StateNotifier).tag + " onSessionChanged() : session - " + (argument as UserSession)
        4 -> (owner as SyncHandler).tag + " scheduleDataSending() : Sync Meta " + (argument as SyncMeta)
        5 -> (owner as TemplateBuilder).tag + " buildTemplate() : progressAlarmId: " + (argument as ProgressProperties).progressAlarmId
        // After the first cast, argument is smart-cast, so heightPixels is read from the same
        // DisplayMetrics.
        6 -> (owner as TemplateHelper).tag + " scaleBitmap() : Device dimensions: width: " + (argument as DisplayMetrics).widthPixels + " height: " + argument.heightPixels
        // The meta type is nullable, so a null argument prints "null" as the campaign id instead
        // of throwing.
        7 -> (owner as TestInAppHelper).tag + " syncAndTerminateSession() : Test InApp Session Terminated for " + (argument as TestInAppMeta?)?.campaignId
        8 -> (owner as TestInAppHelper).tag + " syncData() : Syncing batch, batch-id: " + (argument as TestInAppBatchEntity).batchId
        9 -> (owner as TextWidget).tag + " createTextView() : Padding: " + (argument as Spacing)
        10 -> (owner as TimerTemplateBuilder).tag + " checkAndAddChronometer(): format: " + (argument as String)
        11 -> (owner as TriggerEvaluatorRepository).tag + " getActiveCampaignsPathInfo() : module = " + (argument as CampaignModule)
        // Any ArrayList is accepted, and its elements are printed through its toString without
        // checking their type.
        12 -> (owner as TriggerEvaluatorRepository).tag + " getActiveCampaignsPathInfo() : activeCampaignPaths = " + (argument as ArrayList<*>)
        13 -> (owner as TriggerEvaluatorRepository).tag + " saveCampaignForModule() : pathInfo = " + (argument as CampaignPathInfo)
        14 -> (owner as TriggeredInAppHandler).tag + " onCampaignEvaluationSuccess() : " + (argument as Map<*, *>)
        15 -> (owner as TriggeredInAppHandler).tag + " showTriggeredInAppIfPossible() : " + (argument as Event)
        16 -> (owner as UserAttributeHandler).tag + " getEventForCustomAttribute() : " + (argument as Attribute)
        17 -> (owner as UserAttributeHandler).tag + " processUserUniqueId(): New User is identified with Id: " + (argument as String)
        // Unlike the message kinds, this one calls the listener and returns whatever onComplete
        // returns.
        18 -> (owner as UserRegistrationListener).onComplete(argument as RegistrationData)
        19 -> (owner as UserRegistrationHandler).tag + " retry(): retry " + (argument as RegistrationType) + " failed."
        // Here owner is the current context set rather than an object with a tag, and the prefix
        // is a fixed string.
        20 -> "InApp_8.7.1_Utils isCampaignValidInContext() : " + "currentContext=" + (owner as Set<*>) + ", campaignContexts=" + (argument as Set<*>) + " "
        // This kind also calls into a listener instead of building text.
        21 -> (owner as SelfHandledAvailableListener).onSelfHandledAvailable(argument as SelfHandledCampaignData)
        // The aspect ratio is width divided by height in floating point, so 1920 by 1080 gives
        // 1.7777778. A height of 0 gives Infinity, or NaN when the width is also 0.
        22 -> {
            (owner as VideoNudgeBuilder).tag + " createView(): " + "onPrepareListener(): " + "currentPosition= " + (argument as MediaPlayer).currentPosition + " " + "videoHeight= " + argument.videoHeight + " " + "videoWidth= " + argument.videoWidth + " " + "aspectRatio= " + (argument.videoWidth.toFloat() / argument.videoHeight)
        }
        23 -> (owner as ViewBuilder).tag + " getPayloadForCampaign() : Campaign Payload: " + (argument as CampaignPayload)
        24 -> (owner as ViewBuilder).tag + " getPayloadForCampaigns() : Campaign Payload: " + (argument as CampaignsPayload)
        25 -> (owner as ViewBuilder).tag + " getSelfHandledInApps() : Suitable InApp: " + (argument as List<*>)
        26 -> (owner as ViewBuilder).tag + " showTriggeredInApp() : campaign ids: " + (argument as Map<*, *>)
        // This kind detaches argument from the lifecycle and builds no message.
        27 -> (owner as Lifecycle).removeObserver(argument as ViewLifecycleObserver)
        28 -> {
            // Uses the shared TAG constant rather than an owner's tag. Both ids come from View.id,
            // so a view without an id prints View.NO_ID.
            TAG + " handleBackPress() : will set back press handling, " + "inAppView.id: " + (owner as View).id + " " + "focusView.id: " + (argument as View).id
        }

        else -> TAG + " setContainerGravity(): viewAlignment: " + (owner as ViewAlignment) + ", gravity: " + (argument as Int?)
    }
}
