/*
 * Holds a SearchMediaUseCase call's locals across suspensions. On resumption it keeps the result,
 * flags the label and calls the use case again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.ralnodor.ndtvauto.auto.domain.usecase.SearchMediaUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SearchMediaContinuation(
    private val useCase: SearchMediaUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var savedString: String? = null
    var savedIndex: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores result.value, the raw payload, where the other continuations here store the
        // Result wrapper itself.
        this.result = result.value
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        return useCase.invoke(null, 0, 0, this)
    }
}
