/*
 * Keeps the suspended state of DataRepository.fetchMoreAuthorStoryList between suspensions. On
 * resume, invokeSuspend saves the outcome, flags label and calls the function again with this
 * object, and that call reads its saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation holding the suspended state of DataRepository.fetchMoreAuthorStoryList.
class AuthorStoryListContinuation2(
    private val dataRepository: DataRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var author: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This stores the raw outcome, either the value or a failure wrapper, without unwrapping
        // it.
        this.result = result.value
        // The sign bit marks a resumption, and the low bits keep the resume point.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters fetchMoreAuthorStoryList, which takes its arguments back from this continuation
        val fetchCall = dataRepository::fetchMoreAuthorStoryList as (Any?, Continuation<Any?>) -> Any?
        return fetchCall(null, this)
    }
}
