/*
 * Holds the state for resuming LazyListState.scroll. Each resume saves the outcome, sets the sign
 * bit of labelState and calls scroll on state again with this object as the continuation, passing
 * null for both the priority and the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

internal class LazyListScrollContinuation2(
    val state: LazyListState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var priority: MutatePriority? = null
    var block: Function2<*, *, *>? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only bit 31 changes here; the low bits still carry the saved step.
        this.labelState = this.labelState or Integer.MIN_VALUE
        // Calls the suspend function with this object as its continuation.
        return (LazyListState::scroll as (LazyListState, MutatePriority?, Any?, Continuation<Any?>) -> Any?)(state, null, null, this)
    }
}
