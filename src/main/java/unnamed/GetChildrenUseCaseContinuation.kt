/*
 * Holds the suspended state of GetChildrenUseCase.fetchChildren so the function can pause and
 * later continue where it stopped. fetchChildren fills and reads the fields from key to index
 * itself; this class only stores them between suspensions. On resumption, invokeSuspend records
 * the result, flags label and calls fetchChildren again, passing this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.NavSection
import com.ralnodor.ndtvauto.auto.domain.model.NavTile
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [GetChildrenUseCase.fetchChildren]; keeps its locals across suspensions. */
class GetChildrenUseCaseContinuation(
    @JvmField val useCase: GetChildrenUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These fields are written and read by fetchChildren itself; nothing in this class changes
     * them.
     */
    @JvmField var key: String? = null
    @JvmField var value: Any? = null
    @JvmField var tile: NavTile? = null
    @JvmField var section: NavSection? = null
    @JvmField var items: Any? = null
    @JvmField var children: Any? = null
    @JvmField var index: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * Records the point where fetchChildren suspended; invokeSuspend sets its sign bit before
     * re-entering.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // The cast's parameter list must match fetchChildren exactly, with this as the trailing
        // Continuation; a mismatch fails only at run time.
        val fetch = GetChildrenUseCase::fetchChildren as
            (GetChildrenUseCase, Any?, Any?, Any?, Any?, Int, Int, Any?, Any?, Continuation<Any?>) -> Any?
        return fetch(useCase, null, null, null, null, 0, 0, null, null, this)
    }
}
