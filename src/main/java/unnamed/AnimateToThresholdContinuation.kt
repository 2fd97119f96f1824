/*
 * Holds the suspended state of PullToRefreshModifierNode.animateToThreshold. On resumption it
 * stores the outcome, flags the label and calls that method again with itself.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnimateToThresholdContinuation(
    @JvmField val node: PullToRefreshModifierNode,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks this object as a continuation being resumed rather than a
        // fresh call.
        label = label or Int.MIN_VALUE
        return node.animateToThreshold(this)
    }
}
