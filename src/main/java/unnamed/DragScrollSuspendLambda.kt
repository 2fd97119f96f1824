/*
 * Scrolls a node's scrolling logic by a fixed offset as a coroutine body. An index of 0 takes the
 * Scrollable2DNode path and any other index takes the ScrollableNode path. Both paths pack the two
 * floats into an Offset and call the matching suspending semanticsScrollBy. Both finish with Unit,
 * whatever that call returns. A state label records whether the call was already issued, so a
 * resume returns directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.semanticsScrollBy as semanticsScrollBy2D
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

class DragScrollSuspendLambda(
    @JvmField val node: DragGestureNode,
    @JvmField val offsetY: Float,
    @JvmField val offsetX: Float,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val dispatchIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    /**
     * A value of 0 means the scroll has not been issued, and 1 means it was issued and a resume
     * should just finish. It is set before the call so that resumption lands in branch 1.
     */
    @JvmField
    var resumeLabel = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return DragScrollSuspendLambda(
            node,
            offsetY,
            offsetX,
            completion as kotlin.coroutines.Continuation<Any?>?,
            dispatchIndex
        )
    }

    /**
     * Each invocation builds a fresh copy with the same node, offsets and index. That restarts
     * resumeLabel at 0 and keeps this instance reusable.
     */
    override fun invoke(coroutineScope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as DragScrollSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var o1: Any? = null
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Index 0 requires node to also be a Scrollable2DNode, and any other index requires a
        // ScrollableNode. A node of the wrong type fails the cast with ClassCastException.
        when (dispatchIndex) {
            0 -> {
                when (this.resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scrollingLogic = (node as Scrollable2DNode).scrollingLogic
                        // second float goes to the low 32 bits, first float to the high 32 bits
                        val rawBits = offsetX.toRawBits().toLong() and 0xFFFFFFFFL
                        // The mask matters because toLong sign-extends. For example, -1.0f has raw
                        // bits 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would flood the
                        // high half when OR-ed. Masking keeps 0x00000000BF800000.
                        val rawBits2 = offsetY.toRawBits().toLong() and 0xFFFFFFFFL
                        // offsetY lands in the high 32 bits and offsetX in the low 32 bits. For
                        // offsetY = 1.0f and offsetX = 0f, the packed value is 0x3F80000000000000.
                        val constructor_impl = Offset.constructor_impl(rawBits or (rawBits2 shl 32))
                        this.resumeLabel = 1
                        // If the scroll suspends, the marker is returned so the caller suspends
                        // too. Otherwise the call finished synchronously and the result is Unit.
                        if (semanticsScrollBy2D(scrollingLogic, constructor_impl, this as kotlin.coroutines.Continuation<*>) === coroutineSuspended) {
                            return coroutineSuspended
                        } else {
                            o1 = Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        o1 = Unit
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                }
                return o1
            }
            else -> {
                when (this.resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scrollingLogic = (node as ScrollableNode).scrollingLogic
                        val rawBits = offsetX.toRawBits().toLong() and 0xFFFFFFFFL
                        val rawBits2 = offsetY.toRawBits().toLong() and 0xFFFFFFFFL
                        val constructor_impl = Offset.constructor_impl(rawBits or (rawBits2 shl 32))
                        this.resumeLabel = 1
                        if (semanticsScrollBy(scrollingLogic, constructor_impl, this as kotlin.coroutines.Continuation<*>) === coroutineSuspended) {
                            return coroutineSuspended
                        } else {
                            o1 = Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        o1 = Unit
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                }
                return o1
            }
        }
    }
}
