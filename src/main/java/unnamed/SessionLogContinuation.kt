/*
 * Holds the suspended state of the publisher's shouldLogSession call. Each resume stores the
 * result, sets the sign bit of label to mark a resumption, and then re-enters shouldLogSession
 * with itself.
 */
package unnamed

import com.google.firebase.sessions.SessionFirelogPublisherImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionLogContinuation(
    val publisher: SessionFirelogPublisherImpl,
    completionContinuation: Continuation<Any?>?,
) : ContinuationImpl(completionContinuation) {

    var savedPublisher: SessionFirelogPublisherImpl? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        return this.publisher.shouldLogSession(this)
    }
}
