/*
 * Dispatches on an integer id to one of many lazily run bodies, each casting receiver and
 * argument0 to the types that case expects. Most cases build a log line by joining the receiver's
 * tag, a method name prefix and the string form of argument0. A few do real work instead: 6
 * evaluates a media query held in a Compose State, 14 runs a graphics layer block and updates a
 * NodeCoordinator, and 19 resolves a DataStore file. A mismatched id and argument pair fails with
 * ClassCastException only when invoked, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.runtime.State
import androidx.compose.ui.UiMediaScope
import androidx.compose.ui.node.NodeCoordinator
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import com.moengage.core.Properties
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.model.storage.SharedPrefState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler
import com.moengage.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.core.internal.storage.MigrationHandler
import com.moengage.core.internal.utils.formattedString
import com.moengage.firebase.MoEFireBaseMessagingService
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.internal.engine.NativeViewEngine
import com.moengage.inapp.internal.engine.builder.nudges.NudgeBuilder
import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget
import com.moengage.inapp.internal.html.InAppWebView
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity
import com.moengage.inapp.internal.repository.local.Marshaller
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.internal.PushProcessor
import com.moengage.pushbase.internal.action.RedirectionHandler
import com.moengage.pushbase.internal.model.RichPushTemplateState
import com.moengage.pushbase.internal.repository.PushBaseRepository
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.model.action.NavigationAction
import com.moengage.pushbase.push.PushMessageListener
import com.moengage.richnotification.internal.observers.RichNotificationUserStateObserver
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import org.json.JSONArray
import org.json.JSONObject

class LogMessageSupplier2(
    private val receiver: Any?,
    private val argument0: Any?,
    private val id: Int
) : () -> Any? {

    /**
     * Both inputs are typed Any?, so nothing checks them until a case casts them. The return type
     * is Any? because some cases yield a String, one a Boolean, one a File and one Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 ->
                return (receiver as InAppWebView).tag + " dispatchKeyEvent() : Event: " + (argument0 as KeyEvent)
            // Only the instance id of the rejected SdkInstance goes into the message, not the
            // whole object.
            1 ->
                return (receiver as InitialisationHandler).tag +
                    " initialiseSdk() : Max instance count reached, rejecting instance. App-id: " +
                    (argument0 as SdkInstance).instanceMeta.instanceId
            2 ->
                return (receiver as LocalRepositoryImpl).tag + " addOrUpdateAttribute() : Attribute: " +
                    (argument0 as AttributeEntity)
            3 ->
                return (receiver as LocalRepositoryImpl).tag + " addOrUpdateDeviceAttribute() : " +
                    (argument0 as DeviceAttribute)
            4 ->
                return (receiver as Marshaller).tag + " testInAppBatchToContentValues(): " +
                    (argument0 as TestInAppBatchEntity)
            5 ->
                return (receiver as Marshaller).tag + " testInAppEventToContentValues(): " +
                    (argument0 as TestInAppEventEntity)
            6 -> {
                // The State is read at call time, so whichever query lambda it holds now is
                // applied to the receiver scope, and its Boolean result is returned directly.
                val query = (argument0 as State<(UiMediaScope) -> Boolean>).value
                return query(receiver as UiMediaScope)
            }
            7 ->
                return (receiver as MigrationHandler).tag + " getCurrentSharedPreference(): currentState = " +
                    (argument0 as SharedPrefState)
            8 ->
                return (receiver as MoEFireBaseMessagingService).tag + " onNewToken() : Push Token " +
                    (argument0 as String)
            9 ->
                return (receiver as MoEInAppHelper).tag + " removeInAppListener() : Removing in-app listener: " +
                    (argument0 as InAppLifeCycleListener)
            10 ->
                return (receiver as MoEPushHelper).tag + " logNotificationReceived() : Payload: " +
                    (argument0 as Map<*, *>)
            11 ->
                return (receiver as MoEPushWorker).tag + " onHandleIntent() : Action: " + (argument0 as String)
            12 ->
                return (receiver as ModuleCacheManager).tag + " addCacheForCampaignPath() : " +
                    (argument0 as CampaignPathInfo).campaignId
            13 ->
                return (receiver as NativeViewEngine).tag +
                    " createContainer() : Display type of widget is false. Will not create widget. " +
                    (argument0 as InAppWidget)
            14 -> {
                // Runs the layer block, then invalidates semantics when shape or clip changed.
                (receiver as Function1<Any?, *>).invoke(NodeCoordinator.graphicsLayerScope)
                val coordinator = argument0 as NodeCoordinator
                // areEqual is true when the shape is the same as the one stored after the previous
                // run.
                val areEqual = coordinator.lastShape == NodeCoordinator.graphicsLayerScope.shape
                val clipChanged = coordinator.lastClip != NodeCoordinator.graphicsLayerScope.clip
                // The stored shape and clip are written only when one of them differs, so a run
                // with no change skips the writes.
                if (!areEqual || clipChanged) {
                    coordinator.lastShape = NodeCoordinator.graphicsLayerScope.shape
                    coordinator.lastClip = NodeCoordinator.graphicsLayerScope.clip
                    // lastClip was just updated, so it holds the new clip. Semantics are
                    // invalidated only after a first run, and then only when the clip flipped, or
                    // when clipping is on and the shape changed. For example, a new shape with
                    // clip staying true invalidates, while a new shape with clip staying false
                    // does not.
                    if (coordinator.wasLayerBlockInvoked && (clipChanged || coordinator.lastClip && !areEqual)) {
                        coordinator.layoutNode.invalidateSemantics()
                    }
                }
                // Set after the check, so the first run never invalidates semantics but later runs
                // can.
                coordinator.wasLayerBlockInvoked = true
                // The outline is refreshed on every run, whether or not the shape or clip changed.
                NodeCoordinator.graphicsLayerScope.updateOutline()
                // Unit is returned because this case is a side effect, not a message.
                return Unit
            }
            15 ->
                return (receiver as NotificationHandler).tag + " handleNotification() : Template State: " +
                    (argument0 as RichPushTemplateState)
            16 ->
                return (receiver as NotificationHandler).tag + " storeCampaignId() : Storing campaign id: " +
                    (argument0 as NotificationPayload).campaignId
            17 ->
                return (receiver as NudgeBuilder).tag + " setPrimaryContainerDimensions() : fullScreen dimension: " +
                    (argument0 as ViewDimension)
            18 ->
                return (receiver as NudgeBuilder).tag + " transformMarginForInAppPosition() : Position: " +
                    (argument0 as InAppPosition)
            19 ->
                return (receiver as Context).preferencesDataStoreFile(
                    (argument0 as PreferenceDataStoreSingletonDelegate).name
                )
            20 ->
                return CommonHelpers2.appendTwo(
                    StringBuilder().append((receiver as Properties).tag)
                        .append(" processObjectAttribute() : Passed datatype for "),
                    argument0 as String,
                    " isn't supported."
                )
            21 ->
                return (receiver as PushBaseRepository).tag + " getLastShownNotificationTag() : Notification Tag: " +
                    (argument0 as String)
            22 ->
                return (receiver as PushMessageListener).tag + " customizeNotification() : Payload: " +
                    (argument0 as Bundle)
            23 ->
                return (receiver as PushMessageListener).tag +
                    " handleCustomAction() : Custom action callback. Payload: " + (argument0 as String)
            24 ->
                return (receiver as PushProcessor).tag + " serverSyncIfRequired() : Request type: " +
                    (argument0 as String)
            25 ->
                return (receiver as RatingWidget).tag + " create() : Campaign dimensions: " +
                    (argument0 as ViewDimension)
            26 ->
                return (receiver as RedirectionHandler).tag + " handleNonDefaultClickAction() : Action " +
                    (argument0 as NavigationAction)
            27 ->
                return (receiver as RemoteConfigHandler).tag + " loadConfig() : Stored Config: " +
                    formattedString(argument0 as JSONObject)
            28 ->
                return (receiver as ReportsHandler).tag + " addRetryReason() : retryReason: " +
                    (argument0 as JSONArray)
        }
        // Every id not matched above lands here, including ones past 28 and negative ones, and
        // then requires a RichNotificationUserStateObserver receiver and UserStateData argument.
        return (receiver as RichNotificationUserStateObserver).tag + " onStateChange() : " +
            (argument0 as UserStateData)
    }
}
