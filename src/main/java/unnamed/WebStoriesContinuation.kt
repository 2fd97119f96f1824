/*
 * Holds the suspended state of DataRepository.getWebStoriesData between resumptions. On resume it
 * stores the result in value3 and marks state. It then calls getWebStoriesData again with itself,
 * null and two zeros.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for DataRepository.getWebStoriesData.
 * state: suspension label
 * value3: value the continuation was resumed with
 */
internal class WebStoriesContinuation(
    private val repository: DataRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var value2: Any? = null
    var value3: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value3 = result
        // Setting only the sign bit leaves the label readable from the low bits, so label 2
        // becomes Int.MIN_VALUE + 2.
        this.state = this.state or Int.MIN_VALUE
        return repository.getWebStoriesData(null, 0, 0, this)
    }
}
