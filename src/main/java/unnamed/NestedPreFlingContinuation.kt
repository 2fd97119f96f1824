/*
 * Holds the suspended state of a pre-fling call on a nested-scroll node; on resumption it stores
 * the result, sets label's sign bit, then re-enters onPreFling with zero velocity and itself.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NestedPreFlingContinuation(
    val node: NestedScrollNode,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var velocity = 0L
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return node.onPreFling(Velocity.Zero, this)
    }
}
