/*
 * Resume point for a suspended clearSource call on the held live data: invokeSuspend stores the
 * result, flags the label and re-enters clearSource with itself.
 */
package unnamed

import androidx.lifecycle.CoroutineLiveData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClearSourceContinuation(
    val liveData: CoroutineLiveData<*>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE

        return liveData.`clearSource$lifecycle_livedata`(this)
    }
}
