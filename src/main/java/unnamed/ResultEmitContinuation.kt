/*
 * Holds the state for resuming owner.emit on a BufferedChunkCollector: on resume it records the
 * outcome, sets the sign bit of labelState and calls emit again with a null value and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultEmitContinuation(
    val owner: BufferedChunkCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
