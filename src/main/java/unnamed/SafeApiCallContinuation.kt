/*
 * Continuation for safeApiCall with fields kept across suspension; on resume it stores the result
 * and calls safeApiCall again with itself.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SafeApiCallContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var request: Any? = null
    var endpoint: String? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(r: Result<Any?>): Any? {
        this.result = r
        // OR-ing in the sign bit leaves the lower state bits intact.
        this.stateBits = this.stateBits or Integer.MIN_VALUE
        return safeApiCall(null, null, this)
    }
}
