/*
 * Continuation frame for toRequest that holds its builders, network request, url and result
 * between suspensions. Resuming stores the result, sets the top bit of stateFlags and re-enters
 * toRequest with a null first argument and this frame.
 */
package unnamed

import coil3.network.NetworkRequest
import coil3.network.okhttp.internal.toRequest

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import okhttp3.Request

class ToRequestContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var builder: Request.Builder? = null
    var builder2: Request.Builder? = null
    var networkRequest: NetworkRequest? = null
    var result: Any? = null
    var url: String? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return toRequest(null, this)
    }
}
