/*
 * Resumes a suspended call to the loader's loadWithTimeoutOrNull: invokeSuspend stores the result,
 * sets the sign bit of label to mark the call as a resumption, and re-enters with itself as
 * continuation.
 */
package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class AsyncFontLoadContinuation(
    val loader: AsyncFontListLoader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var font: Font? = null
    var _result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        _result = result
        label = label or Int.MIN_VALUE
        return loader.`loadWithTimeoutOrNull$ui_text`(null, this)
    }
}
