/*
 * Holds the suspended state of DataSource3.execute, including a saved time, a block and a result
 * reference, and re-enters execute when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of DataSource3.execute; the sign bit of resumeFlags marks a resumed call
class OwnerResumeContinuation(val owner: DataSource3, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    var savedTime: Long = 0L
    var block: Function0<*>? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // Only this continuation carries the resume; the time and block arguments are passed as
        // zero and null.
        return owner.execute(0L, null, this)
    }
}
