/*
 * Keeps the suspended state of ResolveSectionPlaylistUseCase.invoke between resumptions, storing
 * the resume result and a label in fields the use case reads.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveSectionPlaylistUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolvePlaylistContinuation(
    val useCase: ResolveSectionPlaylistUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var arg: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(arg: Result<Any?>): Any? {
        this.arg = arg;
        // Setting the sign bit marks this call as a resumption, so invoke continues from this
        // object's saved label instead of starting again.
        this.label = this.label or Int.MIN_VALUE
        return this.useCase.invoke(null, 0, this)
    }
}
