/*
 * Holds the suspended state of DataRepository.getMoreAuthorList: the resumed result, two saved
 * values and a label. On resume it re-enters that method with itself as the continuation.
 */
package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MoreAuthorListContinuation(
    val receiver: DataRepository,
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed, so the method continues from
        // the stored label.
        label = label or Int.MIN_VALUE
        return receiver.getMoreAuthorList(null, 0, 0, this as Continuation<Any?>)
    }
}
