/*
 * Keeps the result and state label of a suspending call on a pull-to-refresh modifier node, and
 * re-enters the node's f when resumed.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for a suspending call on [PullToRefreshModifierNode].
 */
class PullToRefreshContinuation2(val node: PullToRefreshModifierNode, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var offset: Float = 0.0f
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        stateLabel = stateLabel or Int.MIN_VALUE
        // Passes a zero float and this continuation, so the stored offset field is not passed
        // here.
        return node.f(0.0f, this)
    }
}
