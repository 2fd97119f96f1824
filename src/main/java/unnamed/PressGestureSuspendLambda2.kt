/*
 * Implements four no-op suspend gesture callbacks in one class. invoke checks the receiver and
 * argument types for the given mode, builds a fresh instance with that mode and runs it at once.
 * That instance's invokeSuspend just returns Unit. The file-level suppression allows use of the
 * internal SuspendLambda class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Empty suspend gesture callbacks; [mode] selects the receiver and argument types.
 */
internal class PressGestureSuspendLambda2(
    arity: Int,
    @JvmField val mode: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    Function3<Any?, Any?, Any?, Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?, continuation: Any?): Any? {
        // Modes 0 and 3 expect a PressGestureScope and an Offset, mode 1 a CoroutineScope and an
        // Offset, and mode 2 a CoroutineScope and a number. A wrong type throws ClassCastException
        // before any work, while a null receiver passes.
        when (mode) {
            0 -> {
                receiver as PressGestureScope?
                argument as Offset
                // Each call runs a fresh instance bound to the caller's continuation. Because
                // invokeSuspend never suspends, Unit comes back directly.
                return PressGestureSuspendLambda2(3, 0, continuation as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            }
            1 -> {
                receiver as CoroutineScope?
                argument as Offset
                return PressGestureSuspendLambda2(3, 1, continuation as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            }
            2 -> {
                receiver as CoroutineScope?
                (argument as Number).toFloat()
                return PressGestureSuspendLambda2(3, 2, continuation as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            }
            else -> {
                receiver as PressGestureScope?
                argument as Offset
                return PressGestureSuspendLambda2(3, 3, continuation as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows any failure passed in; otherwise the callback does nothing.
        result.getOrThrow()
        return Unit
    }
}
