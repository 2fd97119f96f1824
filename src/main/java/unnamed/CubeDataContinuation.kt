/*
 * Holds the suspended state of a repository getCubeData call. On resume it stores the result,
 * marks label with its highest bit, and calls getCubeData again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CubeDataContinuation(
    val repository: DataRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.getCubeData(null, this)
    }
}
