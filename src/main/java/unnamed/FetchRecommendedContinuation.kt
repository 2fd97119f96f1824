/*
 * Holds the suspended state of DataRepository.fetchRecommendedListData so the call can resume
 * later. The spilled fields and label keep its progress between suspensions. Each resume stores
 * the incoming result and re-enters the fetch, passing this same frame as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchRecommendedContinuation(
    val repository: DataRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered function that it is being resumed with an existing
        // frame rather than called fresh.
        this.label = this.label or Int.MIN_VALUE
        return DataRepository.fetchRecommendedListData(
            repository,
            null,
            null,
            this
        )
    }
}
