/*
 * Holds the suspended state of DataRepository's updateUserProfileData; on resumption it stores the
 * outcome and re-enters that function through its accessor, passing itself as the continuation.
 */
package unnamed

import com.velvino.core.io.DataRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

final class UpdateUserProfileContinuation(
    val repository: DataRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var firstValue: Any? = null
    var secondValue: Any? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this frame as resumed, so the re-entered call continues from
        // it.
        this.labelBits = labelBits or Integer.MIN_VALUE

        return DataRepository.`_access$updateUserProfileData`(repository, null, null, this)
    }
}
