/*
 * Holds the suspended state of CoroutineLiveData's emitSource. Resuming stores the result, sets
 * the top bit of label and calls emitSource again with a null source and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitSourceContinuation(val liveData: CoroutineLiveData<*>, continuation: Continuation<Any?>?): ContinuationImpl(continuation) {

    var result: Any? = null
    var source: LiveData<*>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return liveData.`emitSource$lifecycle_livedata`(null, this)
    }
}
