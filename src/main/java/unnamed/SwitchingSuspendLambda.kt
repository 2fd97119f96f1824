/*
 * Runs one of two fixed actions as a three-argument suspend function, chosen by kind. A kind of 0
 * casts target to AskViewModel and marks its last message done. Any other kind casts target to
 * SliderState and runs its gestureEndAction. Neither branch suspends, so each run finishes with
 * Unit in a single call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import com.velvino.core.ask.AskViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

@OptIn(ExperimentalMaterial3Api::class)
internal class SwitchingSuspendLambda(
    val target: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each call builds a fresh instance with continuation as its completion and runs it at once;
     * receiver and argument are ignored.
     */
    override fun invoke(receiver: Any?, argument: Any?, continuation: Any?): Any? {
        return when (kind) {
            // Any non-zero kind is rebuilt as 1, so a kind of 5 still takes the SliderState
            // branch.
            0 -> SwitchingSuspendLambda(target, continuation as Continuation<Any?>?, 0).invokeSuspend(Result.success(Unit))
            else -> SwitchingSuspendLambda(target, continuation as Continuation<Any?>?, 1).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (kind) {
            // A failed Result is rethrown before the action, so an action runs only on success.
            0 -> {
                result.getOrThrow()
                (target as AskViewModel).markLastMessageDone()
            }
            else -> {
                result.getOrThrow()
                (target as SliderState).gestureEndAction.invoke()
            }
        }
        return Unit
    }
}
