/*
 * Keeps the suspended state of AndroidPlatformTextInputSession.startInputMethod, saving each
 * resume result and re-entering that method with this continuation.
 */
package unnamed

import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StartInputMethodContinuation2(
    val session: AndroidPlatformTextInputSession,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // Setting the sign bit makes startInputMethod treat this as a resumption at the saved
        // label.
        this.label = this.label or Int.MIN_VALUE
        return this.session.startInputMethod(null, this)
    }
}
