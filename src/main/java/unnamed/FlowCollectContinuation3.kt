/*
 * Keeps the state of a suspended collectFlow call on owner, including its flow and result. When
 * resumed, it records the result and then hands control back to owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow

class FlowCollectContinuation3(
    @JvmField val owner: CollectOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var flow: Flow<*>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // the resumed state machine reads the raw, unboxed result
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The flow argument is null because the resumed call works from this object's saved state.
        return owner.collectFlow(null, this)
    }
}
