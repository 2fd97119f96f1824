package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.internal.ripple.RippleNode
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.room.TriggerBasedInvalidationTracker
import androidx.work.impl.WorkerWrapper

import com.velvino.core.shorts.ui.ShortsPlayFragment

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

// Runs one of several suspend bodies, chosen by type, against the given owner.
class MultiSuspendLambda(
    private val type: Int,
    private val owner: Any,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        // Only type 1 and the else branch return their own result; every other branch falls
        // through to the final Unit. Any type outside 0 to 11 goes to the else branch and fails at
        // the WorkerWrapper cast.
        when (type) {
            0 -> (owner as RippleNode).animatedFocusRingInterpolation.snapTo(0f)
            1 -> return (owner as CompletableDeferred<*>).await()
            2 -> (owner as SeekableTransitionState).runAnimations()
            3 -> {
                val impl = owner as SelectBuilderImpl<Any?>
                val result = try {
                    impl.doSelect()
                } catch (t: Throwable) {
                    // A failed select resumes the continuation with the exception and returns at
                    // once, so the success resume below never runs. The continuation is resumed
                    // once either way.
                    impl.cont.resumeUndispatchedWithException(t)
                    return Unit
                }
                impl.cont.resumeUndispatched(result)
            }
            4 -> (owner as ShortsPlayFragment).exoPlayerManager?.preCacheVideo()
            5 -> (owner as ScrollState).animateScrollTo(0)
            6 -> {
                val node = owner as SuspendingPointerInputModifierNodeImpl
                // The deprecated handler runs when one is set; the event handler is used when it
                // is null.
                node._deprecatedPointerInputHandler?.invoke(node)
                    ?: with(node.pointerInputEventHandler) { node.invoke() }
            }
            7 -> (owner as CursorAnimationState).snapToVisibleAndAnimate()
            8 -> (owner as LinkStateInteractionSourceObserver).collectInteractionsForLinks()
            9 -> (owner as SuspendAction)()
            10 -> (owner as TriggerBasedInvalidationTracker).syncTriggers()
            11 -> {
                val impl = owner as UnbiasedSelectBuilderImpl<Any?>
                val result = try {
                    impl.doSelect()
                } catch (t: Throwable) {
                    impl.cont.resumeUndispatchedWithException(t)
                    return Unit
                }
                impl.cont.resumeUndispatched(result)
            }
            else -> return (owner as WorkerWrapper).runWorker()
        }
        return Unit
    }
}
