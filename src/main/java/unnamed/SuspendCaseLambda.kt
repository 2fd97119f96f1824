/*
 * Packs many unrelated suspend tasks into one suspend function of one argument, and picks the task
 * by an integer kind fixed at construction. Two untyped slots hold the captured objects, and each
 * branch of invoke casts them back to the types it expects. A kind paired with slots of the wrong
 * type fails only when invoke runs, with a ClassCastException. Only the REMOTE_SETTINGS and
 * FLOW_EMIT branches read the input argument. Most branches return Unit, but CONNECTION_BLOCK,
 * TEXT_CLASSIFIER, TOPICS and AUDIO_RESOLVE return the result of their call.
 */
package unnamed

import android.app.Application
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.SwipeableState
import androidx.compose.material.toMillis
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.internal.ripple.RippleNode
import androidx.compose.material3.toMillis
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.establishTextInputSession
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.SimpleActor
import androidx.privacysandbox.ads.adservices.signals.UpdateSignalsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.room.TriggerBasedInvalidationTracker
import com.google.android.gms.internal.ads.zzgce
import com.google.firebase.sessions.settings.RemoteSettings
import com.google.firebase.sessions.settings.SessionConfigs
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioPoolImpl
import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.media.session.AutoMediaItem
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator
import com.ralnodor.ndtvauto.auto.media.session.RecentsRecorder
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.utils.VideoCacheManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend block whose work is chosen by [kind]; [first] and [second] hold the captured values.
 */
class SuspendContinuation private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    /** Selection the time picker must show before focus is requested. */
    private val selection: TimePickerSelectionMode?,
) : suspend (Any?) -> Any? {

    /**
     * Builds a TIME_PICKER_FOCUS block: the picker state goes in first, the focus requester in
     * second, and the selection is kept for the comparison in invoke.
     */
    constructor(state: TimePickerState, selection: TimePickerSelectionMode, requester: FocusRequester) :
        this(TIME_PICKER_FOCUS, state, requester, selection)

    /**
     * The parameter order is swapped in storage: the function goes in first and the possibly null
     * classifier in second, which is the order the TEXT_CLASSIFIER branch reads them.
     */
    constructor(classifier: TextClassifier?, function: suspend (TextClassifier) -> Any?) :
        this(TEXT_CLASSIFIER, function, classifier, null)

    /**
     * General form for every kind that needs both slots; selection stays null.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second, null)

    /**
     * Leaves first null, which suits kinds whose branch reads only second, such as RECENTS_TICK,
     * REMOTE_SETTINGS, ACTOR_LOOP and FLOW_EMIT.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second, null)

    /**
     * The branches are tried by kind. Any value outside 0 to 27 falls through to the last branch
     * instead of failing.
     */
    override suspend fun invoke(input: Any?): Any? = when (kind) {
        /* 0 */ CONNECTION_BLOCK ->
            (first as suspend (androidx.room.coroutines.b) -> Any?)(second as androidx.room.coroutines.b)
        /* 1 */ TEXT_CLASSIFIER ->
            (second as TextClassifier?)?.let {
                (first as suspend (TextClassifier) -> Any?)(it)
            }
        /* 2 */ PLAYBACK_EPG -> {
            (first as PlaybackOrchestrator).runEpgRefreshLoop(second as AutoMedia)
            Unit
        }
        /* 3 */ SIGNALS_UPDATE -> {
            // The non-null assertion throws NullPointerException when the adapter yields no
            // protected signals manager, so updateSignals is never reached in that case.
            SignalsManagerAdapter.getProtectedSignalsManager(first as SignalsManagerAdapter)!!
                .updateSignals(second as UpdateSignalsRequest)
            Unit
        }
        /* 4 */ RECENTS_TICK -> {
            // Polls the player once per second and records the recent item and position while
            // playback continues.
            val recorder = second as RecentsRecorder
            while (true) {
                val player = recorder.playerProvider()
                // The loop ends as soon as the provider has no player or the player is not
                // playing.
                if (player == null || !player.isPlaying) break
                // The provider is queried a second time, and a null at this point also ends the
                // loop.
                val current = recorder.playerProvider() ?: break
                val mediaItem = current.currentMediaItem
                // A player with no current media item clears recentsItem instead of keeping the
                // previous value.
                recorder.recentsItem = if (mediaItem != null) AutoMediaItem.toAutoMedia(mediaItem) else null
                recorder.recentsPositionMs = current.currentPosition
                // Called only after both fields hold this tick's values.
                recorder.recordTickPosition()
                // The cancellable delay sets the rate, so about five seconds of playback gives
                // about five recorded ticks. Cancelling the coroutine stops the loop here.
                delay(1000L)
            }
            Unit
        }
        /* 5 */ REMOTE_SETTINGS -> {
            // Here the input must be a JSONObject holding the fetched settings response.
            val settings = second as RemoteSettings
            val json = input as JSONObject
            Log.d("FirebaseSessions", "Fetched settings: $json")
            // Each of the four values stays null when its key is absent or when parsing stops
            // before reaching it.
            var sessionsEnabled: Boolean? = null
            var samplingRate: Double? = null
            var sessionTimeoutSeconds: Int? = null
            var cacheDuration: Int? = null
            // If app_quality is absent, every value stays null and the cache duration falls back
            // to the default below.
            if (json.has("app_quality")) {
                val appQuality = json.get("app_quality") as JSONObject
                // A single try covers all four keys. A JSONException part-way keeps the values
                // already read and leaves the later ones null.
                try {
                    sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                        appQuality.get("sessions_enabled") as Boolean?
                    } else {
                        null
                    }
                    samplingRate = if (appQuality.has("sampling_rate")) {
                        appQuality.get("sampling_rate") as Double?
                    } else {
                        null
                    }
                    sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                        appQuality.get("session_timeout_seconds") as Int?
                    } else {
                        null
                    }
                    // Unlike the three keys above, this one is assigned only when present. The
                    // outcome is the same, because it already starts as null.
                    if (appQuality.has("cache_duration")) {
                        cacheDuration = appQuality.get("cache_duration") as Int?
                    }
                } catch (e: JSONException) {
                    Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                }
            }
            val cache = settings.settingsCache
            // For example, a response without cache_duration stores
            // RemoteSettings.defaultCacheDuration.
            val duration = cacheDuration ?: RemoteSettings.defaultCacheDuration
            // The fetch time is stored in seconds, taken from the settings' time provider.
            val fetchedAt = settings.timeProvider.currentTime().seconds
            // The configs are replaced even when every parsed field is null, so a response without
            // app_quality still records the fetch time and the duration.
            cache.updateConfigs(
                SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, fetchedAt)
            )
            Unit
        }
        /* 6 */ RIPPLE_FADE_OUT -> {
            (first as RippleNode).animatedAlpha.animateTo(0.0f, second as AnimationSpec<Float>)
            // Reached only after the alpha animation to zero has finished, because animateTo
            // suspends until then.
            Unit
        }
        /* 7 */ INTERACTIONS -> {
            (first as InteractionSource).interactions.collect(InteractionFlowCollector(second as Function0<*>, 13))
            // Collection suspends for as long as the interactions flow keeps emitting, so Unit is
            // reached only if that flow completes.
            Unit
        }
        /* 8 */ INTERACTIONS_STATE -> {
            (first as InteractionSource).interactions.collect(InteractionFlowCollector(second as MutableIntState, 14))
            // Same collection as above, but with a collector that holds the MutableIntState.
            Unit
        }
        /* 9 */ CLIPBOARD_PUSH -> {
            // The text is converted to a ClipEntry first, because setClipEntry takes an entry
            // rather than text.
            val entry = (second as AnnotatedString).toClipEntry()
            (first as Clipboard).setClipEntry(entry)
            Unit
        }
        /* 10 */ ACTOR_LOOP -> {
            val actor = second as SimpleActor<Any?>
            // At least one message must be pending, otherwise check throws IllegalStateException.
            check(actor.remainingMessages.get() > 0)
            do {
                // Checked before each receive, so a cancelled actor scope stops draining the
                // queue.
                actor.scope.ensureActive()
                val function = actor.consumeMessage
                // Consumes one message per pass. With a counter of 3, three messages are handled,
                // the decrement reaches 0 and the loop ends, while messages added meanwhile raise
                // the counter and keep it running.
                function(actor.messageQueue.receive())
            } while (actor.remainingMessages.decrementAndGet() != 0)
            Unit
        }
        /* 11 */ EMIT_DRAG -> {
            (first as MutableInteractionSource).emit(second as DragInteraction)
            // Emits the drag interaction captured at construction.
            Unit
        }
        /* 12 */ DRAGGABLE -> {
            (first as DraggableState).drag(
                MutatePriority.UserInput,
                DragBlock(2, null) as suspend DragScope.() -> Unit,
            )
            ((second as State<*>).value as Function1<Float, Any?>)(0.0f)
            // Reached after the drag with DragBlock(2, null) has finished at UserInput priority
            // and the function held in the State value has been called with 0.0f.
            Unit
        }
        /* 13 */ SNACKBAR_DISMISS -> {
            // With no snackbar data there is nothing to time, so the branch returns at once.
            val data = first as SnackbarData?
            if (data != null) {
                // The wait depends on the snackbar's duration, on whether it has an action label
                // and on the accessibility manager, which may be null.
                delay(
                    data.visuals.duration.toMillis(
                        data.visuals.actionLabel != null,
                        second as AccessibilityManager?,
                    )
                )
                // Dismissal happens only after the full delay, so cancellation during the wait
                // leaves the snackbar shown.
                data.dismiss()
            }
            Unit
        }
        /* 14 */ MATERIAL_SNACKBAR_DISMISS -> {
            val data = first as androidx.compose.material.SnackbarData?
            if (data != null) {
                // Same timing rule as the Material 3 branch above, using the Material snackbar's
                // own fields.
                delay(data.duration.toMillis(data.actionLabel != null, second as AccessibilityManager?))
                data.dismiss()
            }
            Unit
        }
        /* 15 */ ANIMATE_TO_ZERO -> {
            // The animatable is fetched through the owner's static accessor and animated to zero
            // with the given spec.
            AlphaAnimationOwner.getAnimatable(first as AlphaAnimationOwner)
                .animateTo(0.0f, second as AnimationSpec<Float>)
            Unit
        }
        /* 16 */ STYLE_INTERACTIONS -> {
            (first as StyleOuterNode)._state.processInteractions(second as InteractionSource)
            // The node's state processes interactions from the given source, for as long as
            // processInteractions suspends.
            Unit
        }
        /* 17 */ SWIPEABLE_SETTLE -> {
            // Here first holds the target value for the swipeable state.
            val state = second as SwipeableState<Any?>
            // The comparison uses equals, so a target equal to the current value starts no
            // animation.
            if (first != state.currentValue) {
                state.animateTo(first)
            }
            Unit
        }
        /* 18 */ PRESS_RESET -> {
            (first as Job).join()
            (second as PressGestureScopeImpl).reset()
            // The reset runs only once the job has completed. If the caller is cancelled while
            // waiting, the reset is skipped.
            Unit
        }
        /* 19 */ KEY_COMMANDS -> {
            val node = second as TextFieldDecoratorModifierNode
            // Only COPY, CUT and PASTE act on the selection state, and every other key command is
            // ignored.
            when (first as KeyCommand) {
                KeyCommand.COPY -> node.textFieldSelectionState.copy(false)
                KeyCommand.CUT -> node.textFieldSelectionState.cut()
                KeyCommand.PASTE -> node.textFieldSelectionState.paste()
                else -> Unit
            }
            Unit
        }
        /* 20 */ TEXT_INPUT_SESSION -> {
            val node = first as TextFieldDecoratorModifierNode
            // The session block is typed as returning Nothing, so this branch never completes
            // normally and ends only by exception or cancellation.
            node.establishTextInputSession(
                TextInputSessionBlock(node, second as ReceiveContentConfiguration?, null)
                    as suspend PlatformTextInputSessionScope.() -> Nothing
            )
        }
        /* 21 */ TIME_PICKER_FOCUS -> {
            // Focus is requested only when the picker's current selection equals the one stored at
            // construction.
            if ((first as TimePickerState).selection == selection) {
                (second as FocusRequester).requestFocus()
            }
            Unit
        }
        /* 22 */ TOPICS ->
            TopicsManagerAdapter.getTopicsManager(first as TopicsManagerAdapter)
                .getTopics(second as GetTopicsRequest)
        /* 23 */ INVALIDATION -> {
            val onDone = second as Function0<*>
            // The callback in second runs in the finally block, even when the tracker call throws
            // or is cancelled.
            try {
                (first as TriggerBasedInvalidationTracker).a()
            } finally {
                onDone()
            }
            Unit
        }
        /* 24 */ FLOW_EMIT -> {
            (second as FlowCollector<Any?>).emit(input)
            // Forwards the invoke argument, which may be null, to the collector held in second.
            Unit
        }
        /* 25 */ VIDEO_PRECACHE -> {
            // The view model's application and the string held in second are what
            // VideoCacheManager.precache receives.
            val application: Application = (first as VideoStackViewModel).getApplication()
            VideoCacheManager.precache(application, second as String)
            Unit
        }
        /* 26 */ AUDIO_RESOLVE ->
            (first as VoxcastAudioPoolImpl).resolve(second as String)
        /* 27 */ MONITOR_COMPOSITION -> {
            val recomposer = first as Recomposer
            val view = second as View
            // Suspends until the recomposer's job completes. The finally block also runs on
            // cancellation.
            try {
                recomposer.join()
            } finally {
                // The identity check clears the view's composition context only while it is still
                // this recomposer, so a context set meanwhile is kept.
                if (view.compositionContext === recomposer) {
                    view.compositionContext = null
                }
            }
            Unit
        }
        /* else 28 */ else -> {
            // Every kind without its own branch ends up here, including values outside 0 to 27.
            zzgce.zzi(first as zzgce, second as String)
            Unit
        }
    }

    /**
     * The constants match the branch labels 0 to 27; no constant exists for the last branch.
     */
    companion object {
        private const val CONNECTION_BLOCK = 0
        private const val TEXT_CLASSIFIER = 1
        private const val PLAYBACK_EPG = 2
        private const val SIGNALS_UPDATE = 3
        private const val RECENTS_TICK = 4
        private const val REMOTE_SETTINGS = 5
        private const val RIPPLE_FADE_OUT = 6
        private const val INTERACTIONS = 7
        private const val INTERACTIONS_STATE = 8
        private const val CLIPBOARD_PUSH = 9
        private const val ACTOR_LOOP = 10
        private const val EMIT_DRAG = 11
        private const val DRAGGABLE = 12
        private const val SNACKBAR_DISMISS = 13
        private const val MATERIAL_SNACKBAR_DISMISS = 14
        private const val ANIMATE_TO_ZERO = 15
        private const val STYLE_INTERACTIONS = 16
        private const val SWIPEABLE_SETTLE = 17
        private const val PRESS_RESET = 18
        private const val KEY_COMMANDS = 19
        private const val TEXT_INPUT_SESSION = 20
        private const val TIME_PICKER_FOCUS = 21
        private const val TOPICS = 22
        private const val INVALIDATION = 23
        private const val FLOW_EMIT = 24
        private const val VIDEO_PRECACHE = 25
        private const val AUDIO_RESOLVE = 26
        private const val MONITOR_COMPOSITION = 27
    }
}
