/*
 * Holds the suspended state of getEndlessStoryData: two spare slots for values kept across a
 * suspension, the last result and a resume label. On resumption it calls that function again,
 * passing null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes DataRepository.getEndlessStoryData with the stored result and label.
class EndlessStoryContinuation(
    @JvmField val repository: DataRepository,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    @JvmField
    var firstSpill: Any? = null

    @JvmField
    var secondSpill: Any? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the label as a resumption, so getEndlessStoryData can tell it apart
        // from a first call.
        label = label or Int.MIN_VALUE
        return repository.getEndlessStoryData(null, this)
    }
}
