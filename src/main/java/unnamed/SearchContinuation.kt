/*
 * Holds the state for resuming SearchRepositoryImpl.search. On resume it saves the outcome, sets
 * the sign bit of labelState and calls search again with a null query, two zero numbers and this
 * object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.ralnodor.ndtvauto.auto.data.search.SearchRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SearchContinuation(
    val repository: SearchRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var query: String? = null
    var page: Any? = null
    var previous: Any? = null
    var category: String? = null
    var list: Any? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Integer.MIN_VALUE
        return repository.search(null as String?, 0, 0, this)
    }
}
