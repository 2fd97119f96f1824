/*
 * A suspend lambda with three behaviours chosen by variant. Variant 0 waits 16 ms, then calls
 * block with System.nanoTime() and returns what block returns. Variants 1 and 2 behave the same:
 * they call block with this object as its continuation, so block runs as a suspend function, and
 * they return Unit. invoke copies the lambda through create with the same block and variant. It
 * then runs the copy from state 0. Each copy is a two-state machine: 0 before its single
 * suspension point and 1 after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FrameTimeSuspendLambda(
    @JvmField val block: Function1<Any?, Any?>,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the suspension point, 1 after it; other values on resume throw.
     */
    @JvmField var label: Int = 0

    /**
     * value is ignored; any variant other than 0 or 1 is rebuilt as 2, which runs the same code as
     * 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> FrameTimeSuspendLambda(block, completion as Continuation<Any?>, 0)
            1 -> FrameTimeSuspendLambda(block, completion as Continuation<Any?>, 1)
            else -> FrameTimeSuspendLambda(block, completion as Continuation<Any?>, 2)
        } as Continuation<Unit>
    }

    /**
     * The scope is only cast; nothing else reads it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as FrameTimeSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, continuation) as FrameTimeSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as FrameTimeSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Rethrows a failed wait, for example a cancellation, so block is not called.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Set before suspending so the resume skips a second wait.
                    this.label = 1
                    val pause: suspend (Long) -> Unit = ::delay
                    // delay is called directly with this continuation; COROUTINE_SUSPENDED is
                    // passed up and the resume arrives back in this method.
                    if ((pause as (Long, Continuation<Any?>) -> Any?)(16L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The timestamp is taken after the wait; block is called as a plain function and
                // its return value becomes the result.
                return block.invoke(System.nanoTime())
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // A COROUTINE_SUSPENDED return means block will resume this object later; any
                    // other return is discarded.
                    if (block.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The block's result is dropped in both the direct and the resumed path.
                return Unit
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // Same handling as variant 1.
                    if (block.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
