/*
 * Holds the saved state of a paused GetNowShowingUseCase.invoke call. When resumed, it stores the
 * result, flags the label and calls invoke again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.ralnodor.ndtvauto.auto.domain.usecase.GetNowShowingUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of GetNowShowingUseCase.invoke.
class NowShowingContinuation2(
    @JvmField val useCase: GetNowShowingUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var data: Any? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this object as a resumed frame rather than a new call.
        label = label or Int.MIN_VALUE
        return useCase.invoke(null, this as Continuation<Any>)
    }
}
