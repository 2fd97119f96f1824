/*
 * Holds resumption state for a suspending hover-enter routine on a suspend action holder, and
 * re-enters that routine with itself when resumed.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for a suspending hover call of [SuspendActionHolder].
 */
class HoverInteractionContinuation(
    val owner: SuspendActionHolder,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var enter: HoverInteraction.Enter? = null
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // Sets the sign bit of stateLabel and leaves the lower bits unchanged, then re-enters
        // emitHoverEnter.
        stateLabel = stateLabel or Int.MIN_VALUE
        return SuspendActionHolder.emitHoverEnter(owner, this)
    }
}
