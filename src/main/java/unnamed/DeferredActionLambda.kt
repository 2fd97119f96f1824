/*
 * Packs many small deferred actions into one no-argument function: caseIndex selects a branch, and
 * payload is cast to the type that branch expects. Most branches only build a log message string
 * from the payload. The others run a side effect on a Compose node or storage object, or compute a
 * value. A payload of the wrong type for the chosen index throws ClassCastException at the cast.
 */
package unnamed

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import androidx.compose.animation.SharedElement
import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.window.PopupLayout
import androidx.datastore.core.okio.OkioStorage
import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.internal.repository.ResponseParser
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.isoStringFromSeconds
import com.moengage.inapp.internal.engine.TAG
import com.moengage.inapp.internal.engine.builder.widgets.VideoWidget
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.SelfHandledCampaignPayload
import com.moengage.inapp.internal.model.configmeta.NudgeConfigMeta
import com.moengage.inapp.internal.model.enums.SessionTerminationType
import com.moengage.inapp.internal.model.style.NextFocusNavigation
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.inapp.model.actions.Action
import com.moengage.richnotification.internal.observers.RichNotificationUserStateObserver
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import okio.Path

class DeferredActionLambda(val payload: Any?, val caseIndex: Int) : () -> Any? {
    /**
     * Any index not listed, including negative ones, falls to the final branch, which expects a
     * NextFocusNavigation payload.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (payload as NestedScrollNode).b()
        1 -> "Core_Notifier onSessionChanged() : Session: ${payload as UserSession}"
        2 -> "Core_Notifier onUserAttributeTracked() : ${payload as Attribute}"
        // Normalizes the produced path only when it is absolute; otherwise error() throws
        // IllegalStateException naming both the producer and the path it returned.
        3 -> with((payload as OkioStorage<*>)) {
            val result = producePath()
            result.let {
                if (result.isAbsolute) result.normalized()
                else error("OkioStorage requires absolute paths, but did not get an absolute path from " + "producePath = $producePath, instead got $result")
            }
        }
        4 -> with((payload as ViewportVisibilityChecker)) {
            // Records the current viewport bounds, or null when there is no viewport, as the
            // baseline for later comparisons.
            lastViewport = viewportBounds?.bounds
            Unit
        }
        5 -> (payload as OnVisibilityChangedNode).run {
            val bounds = viewportBounds?.bounds
            // Acts only when the bounds have changed, so an unchanged viewport causes no forced
            // visibility update.
            if (lastViewport != bounds) { lastViewport = bounds; forceUpdate() }
            Unit
        }
        // True only when the parent coordinates exist and are attached and the popup content size
        // is known.
        6 -> (payload as PopupLayout).run { parentLayoutCoordinates?.takeIf { it.isAttached } != null && popupContentSize != null }
        // Wraps the payload map, serialized as a string-to-string map, in a single-element list of
        // log data.
        7 -> listOf(LogData("PushPayload", encodeSerializableData(MapSerializer(String.serializer(), String.serializer()), payload as Map<String, String>)))
        8 -> (payload as InvalidatableDrawNode).invalidateDraw()
        9 -> with((payload as RectManager)) {
            dispatchToken = null
            // The trace section is ended in finally, so begin and end stay balanced even when a
            // callback throws.
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatchCallbacks()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        10 -> "Core__RemoteLogManager setupLogger() : ${payload as RemoteLogSource}"
        // These message branches only build and return strings; nothing is logged inside this
        // function.
        11 -> "${(payload as ResponseParser).tag} parseConfigApiResponse() : "
        12 -> "${(payload as RestClient).tag} execute(): "
        13 -> "${(payload as RichNotificationUserStateObserver).tag} onStateChange() : "
        14 -> (payload as SharedElement).run {
            allEntries.any { it.target && it.isEnabled }
            Unit
        }
        15 -> (payload as SharedTransitionScopeImpl).run {
            sharedElements.toMap().values.any { it.isAnimating }
            Unit
        }
        16 -> (payload as SharedScopeNode).invalidateDraw()
        17 -> (payload as SubcomposeLayoutState).forceRecomposeChildren()
        18 -> "InApp_8.7.1_TestInAppEventHelper trackSessionTerminationEvent(): Session Termination Reason ${payload as SessionTerminationType}"
        19 -> "InApp_8.7.1_TestInAppEventHelper trackTestInAppEvent(): ${payload as TestInAppEventTrackingData}"
        // Creates a basic input connection on the service's view with fullEditor set to false.
        20 -> BaseInputConnection((payload as TextInputServiceAndroid).view, false)
        21 -> "InApp_8.7.1_Utils loadImage () : will load bitmap. borderRadius: ${payload as Border}"
        // Converts both timestamps, given in seconds, to ISO strings and puts the delay and the
        // two times on separate lines.
        22 -> (payload as InAppGlobalState).run { "InApp_8.7.1_Utils logCurrentInAppState() : \n Global Delay: $globalDelay\n Last campaign show at: ${isoStringFromSeconds(lastShowTime)}\n Current Time: ${isoStringFromSeconds(currentDeviceTime)}" }
        23 -> "InApp_8.7.1_Utils onSelfHandledAvailable() : Payload: ${payload as SelfHandledCampaignPayload}"
        24 -> "InApp_8.7.1_Utils onSelfHandledAvailable() : Notifying listener, data: ${payload as SelfHandledCampaignData}"
        25 -> "InApp_8.7.1_Utils removeProcessingAndVisibleNudgeFromCache() : ${payload as NudgeConfigMeta}"
        26 -> (payload as VectorPainter).run {
            drawInvalidation = Unit
            Unit
        }
        27 -> "${(payload as VideoWidget).tag} create(): will create video view"
        28 -> "$TAG onClick() : Will execute actionType: ${payload as Action}"
        else -> "$TAG addNextFocusToTheView() : ${payload as NextFocusNavigation}"
    }
}
