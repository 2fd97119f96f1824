/*
 * Packs up to four arguments with a branch number, so many unrelated zero-argument callbacks can
 * share one function type. Each case casts the slots back to the types it expects and calls a
 * sheet, tooltip, animation, credential, navigation, game or WorkManager helper. Cases 4, 7 and 16
 * build a state object and return it; most others return Unit, and the final branch returns null.
 * What each slot holds depends on the branch: the secondary constructors reorder their parameters
 * into the slots. Case 1 runs a second DispatchingTask after its own work, which chains tasks.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.ModalWideNavigationRailProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.fragment.app.Fragment
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.WorkForegroundUpdater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.GameState
import com.velvino.core.ui.compose.JumbleGameScreenKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Runs one of several actions, selected by [taskId], on the stored arguments.
 */
public class DispatchingTask(
    val taskId: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?
) : Function0<Any?> {

    /**
     * Builds the task that removes the PiP hint listeners, taskId 13, with the scroll listener in
     * arg1 and the view in arg2, as case 0x0D reads them.
     */
    constructor(
        view: View,
        scrollListener: PipScrollChangedListener,
        layoutListener: PipLayoutChangeListener,
        attachListener: `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
    ) : this(13, scrollListener, view, layoutListener, attachListener)

    /**
     * Used by the state-factory cases: Density goes to arg4 and the other two values keep their
     * order, e.g. for taskId 4 arg1 is the initial value, arg2 the spec and arg3 the confirm
     * function.
     */
    constructor(
        value: Enum<*>,
        density: Density,
        arg2: Any?,
        arg3: Any?,
        taskId: Int
    ) : this(taskId, value, arg2, arg3, density)

    override fun invoke(): Any? {
        return when (taskId) {
            // Forwards the sheet, the two views and the density unchanged and returns whatever
            // updateSheetInsets returns.
            0x00 -> {
                AskBottomSheet.updateSheetInsets(
                    arg1 as AskBottomSheet,
                    arg2 as View,
                    arg3 as View,
                    arg4 as Density
                )
            }
            0x01 -> {
                val fragment: Fragment = arg1 as AskBottomSheet
                val view = arg2 as View?
                val behavior = arg3 as BottomSheetBehavior<*>
                val next = arg4 as DispatchingTask

                // Peek height is at most 75% of the screen, and at most the view's height when it is laid out
                var peekHeight = (fragment.resources.displayMetrics.heightPixels * 0.75).toInt()
                // Worked case: a 2000 px screen gives 1500, and a laid-out view 1200 px tall
                // lowers it to 1200; a null view or one with height 0 leaves it at 1500.
                val viewHeight = if (view != null) view.height else 0
                if (viewHeight > 0) {
                    peekHeight = min(peekHeight, viewHeight)
                }

                // The peek height is written only when it differs, so an equal value is not
                // applied again.
                if (behavior.getPeekHeight() != peekHeight) {
                    behavior.setPeekHeight(peekHeight)
                }

                // The chained task runs in every case, after the peek height is settled.
                next.invoke()
                Unit
            }
            0x02 -> {
                val function = arg1 as Function0<*>?
                val state = arg2 as TooltipState
                val scope = arg3 as CoroutineScope
                val visibleState = arg4 as MutableState<Boolean>
                // A non-null function replaces the default dismissal entirely; without one, a
                // visible tooltip is hidden in a launched coroutine and the flag is cleared right
                // away, without waiting for that coroutine.
                if (function == null) {
                    if (state.isVisible) {
                        scope.launch(block = TooltipStateCoroutine(state, null, 1))
                        visibleState.value = false
                    }
                } else {
                    function.invoke()
                }
                Unit
            }
            0x03 -> {
                val sheetState = arg1 as SheetState
                val coroutineScope = arg2 as CoroutineScope
                val animatable = arg3 as Animatable<*, *>
                val completion = arg4 as Function0<*>
                // From Expanded with a partially expanded state, the sheet and animatable
                // coroutines run in parallel and completion is not passed on; otherwise the sheet
                // coroutine gets a completion handler built from the sheet state and completion.
                if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                    coroutineScope.launch(block = SheetStateCoroutine(sheetState, null, 0))
                    coroutineScope.launch(block = AnimatableCoroutine(animatable, null, 0))
                } else {
                    coroutineScope.launch(block = SheetStateCoroutine(sheetState, null, 1))
                        .invokeOnCompletion(SheetCompletionHandler(sheetState, completion, 0))
                }
                Unit
            }
            0x04 -> {
                // The constructor's argument order differs from the slots: the value is in arg1
                // and Density in arg4, as the second constructor places them.
                BottomSheetState(
                    arg1 as BottomSheetValue,
                    arg4 as Density,
                    arg2 as AnimationSpec<Float>,
                    arg3 as Function1<BottomSheetValue, Boolean>
                )
            }
            0x05 -> {
                // The item is reported first, then stored as the selection, and the boolean state
                // is cleared last.
                val items = arg2 as NewsItems
                (arg1 as Function1<NewsItems, Unit>).invoke(items)
                (arg3 as MutableState<NewsItems?>).value = items
                (arg4 as MutableState<Boolean>).value = false
                Unit
            }
            0x06 -> {
                // Forwards the exception, executor and callback to the controller's helper and
                // returns its result.
                CreatePublicKeyCredentialController.`$r8$lambda$M0vMk2hb_HCwjo7bcMkaBfxRMpo`(
                    arg1 as CreatePublicKeyCredentialController,
                    arg2 as Exception,
                    arg3 as Executor,
                    arg4 as CredentialManagerCallback<*, *>
                )
            }
            0x07 -> {
                // Same slot layout as case 4, except the confirm function is in arg2 and the spec
                // in arg3.
                BottomDrawerState(
                    arg1 as BottomDrawerValue,
                    arg4 as Density,
                    arg2 as Function1<BottomDrawerValue, Boolean>,
                    arg3 as AnimationSpec<Float>
                )
            }
            0x08 -> {
                (arg1 as DropdownPopupLayout).updateParameters(
                    arg2 as Function0<Unit>,
                    arg3 as String,
                    arg4 as LayoutDirection
                )
                Unit
            }
            0x09 -> {
                GapComposer.a(
                    arg1 as GapComposer,
                    arg2 as ChangeList,
                    arg3 as SlotReader,
                    arg4 as MovableContentStateReference
                )
            }
            0x0A -> {
                val state = arg2 as InfiniteTransition.TransitionAnimationState<Any?, *>
                val spec = arg4 as InfiniteRepeatableSpec<Any?>
                // Only restart the animation when its start or end value changed
                if (arg1 != state.`getInitialValue$animation_core`() ||
                    arg3 != state.`getTargetValue$animation_core`()
                ) {
                    // The spec is applied only together with new values; a new spec with the same
                    // start and end values is not passed on here.
                    state.`updateValues$animation_core`(arg1, arg3, spec)
                }
                Unit
            }
            0x0B -> {
                val feedback = arg1 as HapticFeedback
                val function = arg2 as Function1<Boolean, Unit>
                val state = arg3 as MutableState<Boolean>
                val state1 = arg4 as MutableState<Int>
                // Plays the text-handle-move haptic, then passes true if the boolean state is set
                // or the wrong count has reached 3, e.g. a count of 2 gives false and 3 gives
                // true.
                feedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI())
                function.invoke(state.value || JumbleGameScreenKt.getWrongCount(state1) >= 3)
                Unit
            }
            0x0C -> {
                val state = arg1 as MutableState<Boolean>
                val state1 = arg2 as MutableState<Int>
                val state2 = arg3 as MutableState<String>
                val state3 = arg4 as MutableState<GameState>
                // The emoji is looked up by reading the count again after the incremented value
                // has been passed on, and the game state is set to LOSE last.
                JumbleGameScreenKt.`_access$JumbleGameScreen$lambda$23`(state, false)
                JumbleGameScreenKt.`_access$JumbleGameScreen$lambda$17`(state1, JumbleGameScreenKt.getWrongCount(state1) + 1)
                JumbleGameScreenKt.`_access$JumbleGameScreen$lambda$20`(
                    state2,
                    JumbleGameScreenKt.getWrongEmoji(JumbleGameScreenKt.getWrongCount(state1))
                )
                JumbleGameScreenKt.`_access$JumbleGameScreen$lambda$26`(state3, GameState.LOSE)
                Unit
            }
            0x0D -> {
                val view = arg2 as View
                val scrollListener = arg1 as PipScrollChangedListener
                val layoutListener = arg3 as PipLayoutChangeListener
                val attachListener =
                    arg4 as `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
                // Detaches all three listeners; the scroll listener is removed through the view's
                // tree observer, and the other two are removed from the view itself.
                view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                view.removeOnLayoutChangeListener(layoutListener)
                view.removeOnAttachStateChangeListener(attachListener)
                Unit
            }
            0x0E -> {
                val function = arg1 as Function1<Int, Unit>
                val ref = arg2 as Ref.IntRef
                val state = arg3 as MutableState<Boolean>
                val state1 = arg4 as MutableState<Boolean>
                // The callback fires only while the first flag is set; the second flag is set
                // before the callback receives the current value of the IntRef.
                if (state.value) {
                    state1.value = true
                    function.invoke(ref.element)
                }
                Unit
            }
            0x0F -> {
                val state = arg1 as NavigationEventState<NavigationEventInfo>
                val info = arg2 as NavigationEventInfo
                val backInfo = arg3 as List<NavigationEventInfo>
                val forwardInfo = arg4 as List<NavigationEventInfo>
                // Current, back and forward info are written in that order.
                state.`setCurrentInfo$navigationevent_compose`(info)
                state.`setBackInfo$navigationevent_compose`(backInfo)
                state.`setForwardInfo$navigationevent_compose`(forwardInfo)
                Unit
            }
            0x10 -> {
                // Same slot layout as case 4, except arg2 is the confirm function and arg3 is a
                // Float-to-Float function.
                SwipeToDismissBoxState(
                    arg1 as SwipeToDismissBoxValue,
                    arg4 as Density,
                    arg2 as Function1<SwipeToDismissBoxValue, Boolean>,
                    arg3 as Function1<Float, Float>
                )
            }
            0x11 -> {
                (arg1 as androidx.compose.material3.s).e(
                    arg2 as Function0<Unit>,
                    arg3 as ModalWideNavigationRailProperties,
                    arg4 as LayoutDirection
                )
                Unit
            }
            0x12 -> {
                val listener = arg1 as BaseFragment.OnShareClickListener?
                val scope = arg2 as CoroutineScope
                val state = arg3 as MutableState<Boolean>
                val function = arg4 as Function0<*>
                // A null listener skips only the onMoreHide step; the callback runs later, inside
                // the launched coroutine, not within this call.
                listener?.onMoreHide()
                state.value = false
                scope.launch(block = InvokeCallbackCoroutine(function, null))
                Unit
            }
            else -> {
                val updater = arg1 as WorkForegroundUpdater
                val uuid = arg2 as UUID
                val info = arg3 as ForegroundInfo
                val context = arg4 as Context
                val workSpecId = uuid.toString()
                // Foreground starts only for a spec that exists and has not finished, and a notify
                // intent is then sent to the foreground service; a missing or finished spec goes
                // to Failures.illegalState instead.
                val workSpec: WorkSpec? = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                if (workSpec != null && !workSpec.state.isFinished) {
                    updater.mForegroundProcessor.startForeground(workSpecId, info)
                    context.startService(
                        SystemForegroundDispatcher.createNotifyIntent(
                            context,
                            WorkSpecKt.generationalId(workSpec),
                            info
                        )
                    )
                } else {
                    Failures.illegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                null
            }
        }
    }
}
