/*
 * Keeps the suspended state of DataRepository.signInWithGoogleData across resumptions, passing
 * itself back as the continuation with its stored result and label.
 */
package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SignInWithGoogleContinuation(
    val repository: DataRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var data: Any? = null
    var result: Result<Any?>? = null
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // The sign bit tells signInWithGoogleData that it is being resumed, so it continues from
        // the stored label.
        this.stateLabel = this.stateLabel or Int.MIN_VALUE
        return this.repository.signInWithGoogleData(null, this)
    }
}
