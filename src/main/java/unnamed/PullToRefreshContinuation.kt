/*
 * Holds the suspension state for a resumable node call. Each resume stores the incoming result,
 * sets label's top bit and calls node.c again with this same object.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PullToRefreshContinuation(
    val node: PullToRefreshModifierNode,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps label's lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return node.c(this@PullToRefreshContinuation)
    }
}
