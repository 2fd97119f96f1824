// ContinuationImpl and PullToRefreshModifierNode are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for a suspended onPreFling on the given pull-to-refresh node; the node is kept so
 * the call re-enters the same instance.
 */
class PreFlingContinuation(val node: PullToRefreshModifierNode, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so the re-entered call reuses this continuation.
        label = label or Int.MIN_VALUE
        // re-enters onPreFling, which resumes from the state kept in this continuation
        val preFling: suspend PullToRefreshModifierNode.(Velocity) -> Velocity = PullToRefreshModifierNode::onPreFling
        // Called as a plain function with the continuation appended; it returns the resulting
        // Velocity, or the suspension marker if it suspends again.
        return (preFling as (PullToRefreshModifierNode, Velocity, Continuation<Any?>) -> Any?)(node, Velocity.Zero, this)
    }
}
