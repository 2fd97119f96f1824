/*
 * Holds the state for resuming Hashing.collectInto, which is called again with two null arguments
 * and this object as the continuation once the outcome is recorded and labelState gets its sign
 * bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapCollectContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var source: Any? = null
    var key: Any? = null
    var value: Any? = null
    var results: LinkedHashMap<Any?, Any?>? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value held inside the Result rather than the Result object itself.
        this.result = result.value
        this.labelState = this.labelState or Integer.MIN_VALUE
        return Hashing.collectInto(null, null as LinkedHashMap<Any?, Any?>?, this)
    }
}
