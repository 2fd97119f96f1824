/*
 * Holds a suspended live radio detail lookup on the repository. The two saved slots keep values
 * across the suspension. On resumption it stores the outcome, flags resumeState and calls the
 * lookup again with itself as the continuation.
 */
package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LiveRadioDetailContinuation(
    private val repository: DataRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // high bit marks a resumption of the suspended call
        resumeState = resumeState or Integer.MIN_VALUE
        return repository.getLiveRadioDetail(null as String?, this)
    }
}
