/*
 * Runs one of several unrelated suspend bodies, selected by caseIndex, on three untyped captured
 * arguments. Each branch casts the arguments to the types it expects, so a caller must pair an
 * index with matching values or the cast throws ClassCastException. Branches drive
 * anchored-draggable states to a target, run an action under a time limit with cleanup, forward a
 * call to DataRepository, or move a seekable transition to a target. Only the repository branches
 * return a value; all others end by returning Unit.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.MutatePriority
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.restartable
import com.velvino.core.config.model.BeepsTimeRequest
import com.velvino.core.io.DataRepository
import com.velvino.core.login.CreateProfileParameter
import com.velvino.core.login.UpdateProfileParameter
import com.velvino.core.login.VerifyOtpParameter
import kotlinx.coroutines.withTimeout
import kotlin.jvm.functions.Function4

/**
 * The meaning and type of firstArg, secondArg and thirdArg depend entirely on caseIndex.
 */
class SwitchedSuspendLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : suspend () -> Any? {
    /**
     * Runs the suspend body selected by [caseIndex] on the captured arguments.
     */
    override suspend fun invoke(): Any? {
        // Any caseIndex outside 0 to 7 falls into the else branch, which treats the arguments as a
        // tooltip state, priority and action.
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val anchoredDraggableState: AnchoredDraggableState<Any?> =
                    firstArg as AnchoredDraggableState<Any?>
                val newTarget = secondArg
                // The requested target is stored on the state before restartable starts.
                anchoredDraggableState.dragTarget = newTarget
                restartable(
                    AnchorStateSnapshotLambda(anchoredDraggableState, 4),
                    CategoryTabsEffect(thirdArg as Function4<*, *, *, *>, anchoredDraggableState, null, 2)
                )

            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val anchoredDraggableState: androidx.compose.foundation.gestures.AnchoredDraggableState<Any?> =
                    firstArg as androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
                val newTarget = secondArg
                anchoredDraggableState.dragTarget = newTarget
                androidx.compose.foundation.gestures.restartable(
                    AnchoredDragLambda(anchoredDraggableState, 3),
                    CategoryTabsEffect(thirdArg as Function4<*, *, *, *>, anchoredDraggableState, null, 3)
                )
                // The drag and value updates run only if confirmValueChange accepts the target;
                // otherwise the state keeps its values.
                if (anchoredDraggableState.confirmValueChange(newTarget)) {
                    val target = anchoredDraggableState.anchors.positionOf(newTarget)
                    // Passing the last recorded velocity lets dragTo continue with the speed the
                    // gesture ended at.
                    val velocity = anchoredDraggableState.lastVelocity
                    anchoredDraggableState.anchoredDragScope.dragTo(target, velocity)
                    // Settled and current values are set only after dragTo returns, so both report
                    // the target once the drag has finished.
                    anchoredDraggableState.settledValue = newTarget
                    anchoredDraggableState.currentValue = newTarget

                }

            }

            2 -> {
                val suspendAction = thirdArg as SuspendAction
                val persistentState = firstArg as PersistentState
                val mutatePriority = secondArg as MutatePriority?
                try {
                    // A persistent state or a UserInput priority runs the action with no limit.
                    // Otherwise withTimeout cancels it after 1500 ms. For example, a
                    // non-persistent state with a null priority is cut off at 1.5 s.
                    if (persistentState.isPersistent || mutatePriority == MutatePriority.UserInput) {
                        suspendAction()
                    } else {
                        withTimeout(1500L) {
                            suspendAction()
                        }
                    }
                } finally {
                    // Runs in finally, so the state is hidden whether the action completes, times
                    // out or throws.
                    persistentState.setVisible(false)
                }

            }

            // Branches 3 through 6 pass the string and parameter object straight to the repository
            // and return its result instead of Unit.
            3 -> {
                return (firstArg as DataRepository).createUserProfileData(
                    secondArg as String,
                    thirdArg as CreateProfileParameter
                )

            }

            4 -> {
                return (firstArg as DataRepository).fetchRecommendedListData(
                    secondArg as String,
                    thirdArg as BeepsTimeRequest
                )

            }

            5 -> {
                return (firstArg as DataRepository).updateUserProfileData(
                    secondArg as String,
                    thirdArg as UpdateProfileParameter
                )

            }

            6 -> {
                return (firstArg as DataRepository).verifyOtpVerificationCode(
                    secondArg as String,
                    thirdArg as VerifyOtpParameter
                )

            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val animation = thirdArg as Transition<Any?>
                @Suppress("UNCHECKED_CAST")
                val state: SeekableTransitionState<Any?> = firstArg as SeekableTransitionState<Any?>
                state.e()
                // The frame time and fraction are reset before the switch, so no earlier seek
                // progress carries into it.
                state.lastFrameTimeNanos = Long.MIN_VALUE
                state.fraction = 0f
                val target = secondArg
                // when compares with equals and checks currentState first. A target equal to the
                // current state yields -4, one equal only to targetState yields -5, and any other
                // target yields -3.
                val animationFraction = when (target) {
                    state.currentState -> {
                        -4f
                    }

                    state.targetState -> {
                        -5f
                    }

                    else -> {
                        -3f
                    }
                }
                animation.updateTarget(target)
                animation.playTimeNanos = 0L
                state.targetState = target
                state.fraction = 0f
                state.currentState = target
                animation.resetAnimationFraction(animationFraction)
                // Only a target that differs from both states waits for composition after the
                // target change.
                if (animationFraction == -3f) {
                    state.waitForCompositionAfterTargetStateChange()
                }
                animation.onTransitionEnd()

            }

            else -> {
                // Times the action the same way as branch 2, but the cleanup in finally differs.
                val suspendAction = thirdArg as SuspendAction
                val mutatePriority = secondArg as MutatePriority?
                val tooltipStateImpl = firstArg as TooltipStateImpl
                try {
                    if (tooltipStateImpl.isPersistent || mutatePriority == MutatePriority.UserInput) {
                        suspendAction()
                    } else {
                        withTimeout(1500L) {
                            suspendAction()
                        }
                    }
                } finally {
                    // With PreventUserInput the tooltip is left showing after the action; any
                    // other priority, including null, dismisses it.
                    if (mutatePriority != MutatePriority.PreventUserInput) {
                        tooltipStateImpl.dismiss()
                    }
                }
            }
        }
        // Branches 0, 1, 2, 7 and the else branch reach this line and return Unit.
        return Unit
    }
}
