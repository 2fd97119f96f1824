/*
 * Keeps the state of GetChildrenUseCase.invoke across a suspension, and when resumed calls invoke
 * again so that the use case carries on from the point recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.NavSection
import com.ralnodor.ndtvauto.auto.domain.model.NavTile
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [GetChildrenUseCase.invoke]; resuming re-enters the use case with this state.
 */
class GetChildrenContinuation2(
    @JvmField val useCase: GetChildrenUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var savedValue: Any? = null
    @JvmField var savedTile: NavTile? = null
    @JvmField var savedSection: NavSection? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result, which may hold a failure, is kept for the re-entered use case to read.
        this.result = result.value
        // The sign bit marks the label as a resume of this continuation, while the lower bits
        // still name the suspension point.
        label = label or Int.MIN_VALUE
        // Only the use case and this continuation carry real input here; the string arguments are
        // null and both ints are zero.
        @Suppress("UNCHECKED_CAST")
        val call = GetChildrenUseCase::invoke as
            (GetChildrenUseCase, String?, String?, String?, Int, Int, Continuation<Any?>) -> Any?
        return call(useCase, null, null, null, 0, 0, this)
    }
}
