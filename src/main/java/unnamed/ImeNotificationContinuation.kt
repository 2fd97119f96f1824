/*
 * Continuation for collectImeNotifications on a TransformedTextFieldState. On resume it stores the
 * result, flags label, and calls collectImeNotifications again with this same object and a null
 * first argument. imeListener is kept here across suspensions and is not assigned by this class.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImeNotificationContinuation(val textFieldState: TransformedTextFieldState, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var imeListener: TextFieldState.NotifyImeListener? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // ORing with Int.MIN_VALUE sets only the sign bit and keeps the lower bits where the state
        // number is held, so 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return textFieldState.collectImeNotifications(null, this)
    }
}
